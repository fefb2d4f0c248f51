/*
 * Static helpers shared by the Robolectric tests. They store flags through FastSave, fake host
 * state (network, camera, process lifecycle) through Robolectric shadows, build activities, drive
 * the paused main looper and query views. The flag setters need FastSave to be initialised
 * already; these helpers never initialise it. Work posted to the main looper runs only when a test
 * idles it, through idle, idleFor, resumedTwice or laidOut.
 */
package com.fennolor.drawing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.appizona.yehiahd.fastsave.FastSave;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.Permission;
import java.time.Duration;

/**
 * What the tests share: the host's part (foreground, network, camera device, permissions) and the
 * stored ad flags.
 */
final class TestSupport {

    private TestSupport() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static void setAdFlag(boolean installedFromPlay) {
        FastSave.getInstance().saveBoolean(GlobalConstants.KEY_INSTALL_FROM_GOOGLE_PLAY, installedFromPlay);
    }

    static void setRemoveAds(boolean removeAds) {
        FastSave.getInstance().saveBoolean(GlobalConstants.REMOVE_ADS_KEY, removeAds);
    }

    static void setOffline() {
        // A null active network makes connectivity checks report no connection.
        shadowOf(app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    /** Moves the whole process to the foreground or the background, as Android's host does. */
    static void setForeground(boolean foreground) {
        // The cast relies on ProcessLifecycleOwner's lifecycle being a LifecycleRegistry, whose
        // state handleLifecycleEvent moves.
        LifecycleRegistry registry = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        // ON_STOP first drops the state to CREATED, so that ON_START then makes a real move to
        // STARTED. Without it, ON_START while already started would change nothing, and observers
        // would hear no move to the foreground.
        registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        if (foreground) {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        }
    }

    /** The device's camera "0", with or without a flash. */
    static void addCamera(boolean flash) {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, flash);
        // Registers the camera under id "0" with the shadow CameraManager, so lookups of camera
        // ids and characteristics find it.
        shadowOf(app().getSystemService(CameraManager.class)).addCamera("0", characteristics);
    }

    static void idle() {
        // Runs every task due at the current fake time without moving the clock; delayed tasks
        // stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long millis) {
        // Moves the fake clock forward by millis and runs each task that falls due on the way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static <T extends Activity> T launch(Class<T> type) {
        // setup() takes the activity through create, start, resume and visible, so it is on screen
        // when returned.
        return Robolectric.buildActivity(type).setup().get();
    }

    static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A screen the user has left and come back to, so that it has been resumed twice. */
    static <T extends Activity> T resumedTwice(Class<T> type) {
        // The extra pause and resume give a second onResume, and idle then runs whatever those
        // callbacks posted.
        T activity = Robolectric.buildActivity(type, new Intent(app(), type)).setup().pause().resume().get();
        idle();
        return activity;
    }

    static int banners(Activity activity) {
        // Throws NullPointerException if the activity has no ad_layout view.
        return ((ViewGroup) activity.findViewById(R.id.ad_layout)).getChildCount();
    }

    static Intent nextStarted(Activity activity) {
        // Robolectric hands out each started intent once, so repeated calls walk the queue and
        // give null when it is empty.
        return shadowOf(activity).getNextStartedActivity();
    }

    static void assertStarted(Activity activity, Class<?> expected) {
        Intent next = nextStarted(activity);
        // A missing intent is mapped to null, so the assertion fails with a readable mismatch
        // instead of a NullPointerException. Like nextStarted, this consumes the intent.
        assertEquals(expected.getName(), next == null ? null : next.getComponent().getClassName());
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    static boolean shows(View view) {
        // Only VISIBLE counts: INVISIBLE and GONE both give false, and a visible view inside a
        // hidden parent still gives true.
        return view.getVisibility() == View.VISIBLE;
    }

    static View child(Activity activity, int containerId) {
        ViewGroup container = activity.findViewById(containerId);
        // Returns only the first child, or null for an empty container.
        return container.getChildCount() == 0 ? null : container.getChildAt(0);
    }

    /** A picked gallery image: a copy of a bundled drawing in the app's cache folder. */
    static File pickedImage(String asset) throws IOException {
        // A fixed name with REPLACE_EXISTING means each call overwrites the previous pick.
        File picked = new File(app().getCacheDir(), "picked.png");
        try (InputStream in = app().getAssets().open(asset)) {
            Files.copy(in, picked.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return picked;
    }

    /** Lays a grid out on a phone-sized area so that its tiles exist. */
    static RecyclerView laidOut(RecyclerView grid) {
        // Runs pending main-looper work before measuring, so the layout sees it.
        idle();
        // Exact 1080 by 1920 px specs make the grid create and bind the tiles that fit that area.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        return grid;
    }

    /** Runs an action that ends the process, stopping System.exit so the test JVM lives on. */
    static void assertExits(Runnable action) {
        SecurityManager previous = System.getSecurityManager();
        // checkPermission allows everything, including restoring the previous manager in finally;
        // only checkExit refuses.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            action.run();
            // Reached only if the action returns without calling System.exit. fail throws
            // AssertionError, which the catch below does not catch.
            fail("the process did not exit");
        } catch (SecurityException e) {
            // A nonzero status fails here; for example, System.exit(1) gives "exit 1".
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(previous);
        }
    }
}
