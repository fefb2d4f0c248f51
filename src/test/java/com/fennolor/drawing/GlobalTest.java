/*
 * Covers the application class and its shared constants. It checks that onCreate fills the ad unit
 * ids from string resources and stores whether Google Play installed the app. It also checks the
 * network test, both installer checks and the request queue helper, against a local HTTP server.
 * One test inflates every generated view binding by reflection so that a broken layout shows up
 * here. Installer state is faked through Robolectric's package manager shadow.
 */
package com.fennolor.drawing;

import static com.fennolor.drawing.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;

import com.appizona.yehiahd.fastsave.FastSave;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The calls offered to other code, and the application's start work. */
@RunWith(RobolectricTestRunner.class)
public class GlobalTest {

    @Test
    public void startFillsAdIdsAndSavesTheInstallFlag() {
        // Clears the ids first so the assertions prove that onCreate fills them in.
        GlobalConstants.ad_app_id = GlobalConstants.ad_banner_id = null;
        GlobalConstants.ad_interstitial_id = GlobalConstants.ad_native_id = null;
        installedBy(GlobalConstants.GOOGLE_PLAY_PACKAGE);
        ((GlobalInitialization) app()).onCreate();
        assertEquals(app().getString(R.string.ad_mob_app_id), GlobalConstants.ad_app_id);
        assertEquals(app().getString(R.string.Banner_ads), GlobalConstants.ad_banner_id);
        assertEquals(app().getString(R.string.Interstitial_ads), GlobalConstants.ad_interstitial_id);
        assertEquals(app().getString(R.string.native_ads), GlobalConstants.ad_native_id);
        assertTrue(flag());

        // A second onCreate with another installer must store false, so the saved flag is
        // overwritten, not kept from the first run.
        installedBy("com.example.store");
        ((GlobalInitialization) app()).onCreate();
        assertFalse(flag());
    }

    @Test
    public void isOnlineOnlyForAConnectedNetwork() {
        ConnectivityManager cm = app().getSystemService(ConnectivityManager.class);
        // Only a CONNECTED network counts as online; the CONNECTING case below must report
        // offline.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(GlobalConstants.isOnline(app()));
        setOffline();
        assertFalse(GlobalConstants.isOnline(app()));
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(DetailedState.CONNECTING,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTING));
        assertFalse(GlobalConstants.isOnline(app()));
    }

    @Test
    public void installerChecks() {
        String play = GlobalConstants.GOOGLE_PLAY_PACKAGE;
        // With no installer recorded, both checks fail.
        assertFalse(GlobalInitialization.isInstalledVia(app(), play));
        assertFalse(GlobalInitialization.verifyInstallerId(app()));

        installedBy(play);
        assertTrue(GlobalInitialization.isInstalledVia(app(), play));
        assertTrue(GlobalInitialization.verifyInstallerId(app()));

        // This installer is rejected by the Play-only check but accepted by verifyInstallerId, so
        // the two checks accept different sets of installers.
        installedBy("com.google.android.feedback");
        assertFalse(GlobalInitialization.isInstalledVia(app(), play));
        assertTrue(GlobalInitialization.verifyInstallerId(app()));

        installedBy("com.example.store");
        assertFalse(GlobalInitialization.isInstalledVia(app(), play));
        assertFalse(GlobalInitialization.verifyInstallerId(app()));
    }

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // Inflates through a context themed with AppTheme so that theme attributes used by the
        // layouts resolve.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(app(), R.style.AppTheme));
        // Resolves the source path against the working directory and derives one class name per
        // source file, so the test needs to run from the module directory.
        File[] sources = new File("src/main/java/com/fennolor/drawing/databinding").listFiles();
        assertNotNull(sources);
        assertTrue(sources.length > 0);
        List<String> failed = new ArrayList<>();
        for (File source : sources) {
            String name = source.getName().replace(".java", "");
            try {
                Class<?> type = Class.forName("com.fennolor.drawing.databinding." + name);
                // Calls each binding's static inflate(LayoutInflater) by reflection. Failures are
                // collected so one run reports every broken layout at once.
                ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                if (binding.getRoot() == null) {
                    failed.add(name + ": no root");
                }
            } catch (Exception e) {
                // Reflection wraps exceptions thrown by inflate, so the cause is reported when
                // there is one.
                Throwable cause = e.getCause() == null ? e : e.getCause();
                failed.add(name + ": " + cause);
            }
        }
        assertTrue(failed.toString(), failed.isEmpty());
    }

    @Test
    public void addToRequestQueueTagsAndSendsTheRequest() throws Exception {
        CountDownLatch received = new CountDownLatch(1);
        // Port 0 lets the system pick a free port. The handler counts down the latch and answers
        // 200 with no body.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ping", exchange -> {
            received.countDown();
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        // The queue is fetched before the try block so the finally clause can stop it along with
        // the server.
        RequestQueue queue = GlobalInitialization.getInstance().getRequestQueue();
        try {
            Request<String> request = new StringRequest(Request.Method.GET,
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/ping", response -> { }, error -> { });
            GlobalInitialization.getInstance().addToRequestQueue(request);
            // addToRequestQueue tags the request with the application's TAG before sending it.
            assertEquals(GlobalInitialization.TAG, request.getTag());
            // Waits up to five seconds for the server to see the request.
            assertTrue("the server got no request", received.await(5, TimeUnit.SECONDS));
        } finally {
            queue.stop();
            server.stop(0);
        }
    }

    /** The host's record of who installed the app, in both the current and the older lookup. */
    private static void installedBy(String installer) {
        // Sets the installer both in the install source info and through setInstallerPackageName,
        // so the check works whichever of the two lookups the code uses.
        String me = app().getPackageName();
        shadowOf(app().getPackageManager()).setInstallSourceInfo(me, installer, installer);
        app().getPackageManager().setInstallerPackageName(me, installer);
    }

    private static boolean flag() {
        // Reads the stored flag, which is false when nothing was saved.
        return FastSave.getInstance().getBoolean(GlobalConstants.KEY_INSTALL_FROM_GOOGLE_PLAY, false);
    }
}
