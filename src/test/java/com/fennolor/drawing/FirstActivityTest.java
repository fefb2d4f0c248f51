/*
 * Checks the home screen. On launch it must ask for the camera and storage permissions, and its
 * buttons must open the category, help and info screens without finishing home. Back must open the
 * exit screen and finish home. The native ad slot depends on both the ad flag and a network, and
 * it is rechecked on resume, so a screen started offline fills its slot once the network returns
 * and the activity is paused and resumed.
 */
package com.fennolor.drawing;

import static com.fennolor.drawing.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

/** Home (FirstActivity). */
@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {

    @Test
    public void homeAsksPermissionsAndOpensItsScreens() {
        FirstActivity home = launch(FirstActivity.class);
        List<String> asked = Arrays.asList(shadowOf(home).getLastRequestedPermission().requestedPermissions);
        // Uses containsAll, so home may request more permissions than these three without failing.
        assertTrue(asked.toString(), asked.containsAll(Arrays.asList(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)));

        click(home, R.id.ll_start);
        assertStarted(home, CategoryOptionActivity.class);
        click(home, R.id.ll_help);
        assertStarted(home, HelpActivity.class);
        click(home, R.id.img_info);
        assertStarted(home, InfoActivity.class);
        // Opening the other screens must leave home running; only back below finishes it.
        assertFalse(home.isFinishing());

        home.onBackPressed();
        assertStarted(home, ExitActivity.class);
        assertTrue(home.isFinishing());
    }

    @Test
    public void nativeAdSlotNeedsTheAdFlagAndANetwork() {
        // With the flag off, the slot is hidden and has no child at all.
        setAdFlag(false);
        FirstActivity home = launch(FirstActivity.class);
        idle();
        assertFalse(shows(home.findViewById(R.id.vk_ad_layout)));
        assertNull(child(home, R.id.vk_native_ad_layout));

        setAdFlag(true);
        home = launch(FirstActivity.class);
        idle();
        assertTrue(shows(home.findViewById(R.id.vk_ad_layout)));
        View ad = child(home, R.id.vk_native_ad_layout);
        // The message shows the actual view if it is not a NativeAdView.
        assertTrue(String.valueOf(ad), ad instanceof NativeAdView);
        assertNotNull(ad.findViewById(R.id.ad_headline));
        assertNotNull(ad.findViewById(R.id.ad_call_to_action));

        ConnectivityManager cm = app().getSystemService(ConnectivityManager.class);
        // Keeps the current network info so it can be restored after going offline.
        NetworkInfo network = cm.getActiveNetworkInfo();
        setOffline();
        // Builds the activity through a controller, rather than the shared launch helper, so the
        // same instance can be paused and resumed later.
        ActivityController<FirstActivity> offline = Robolectric.buildActivity(FirstActivity.class).setup();
        idle();
        assertFalse(shows(offline.get().findViewById(R.id.vk_ad_layout)));
        assertNull(child(offline.get(), R.id.vk_native_ad_layout));

        // Restoring the saved network and cycling pause and resume shows that resume looks at the
        // network again and fills the empty slot.
        shadowOf(cm).setActiveNetworkInfo(network);
        offline.pause().resume();
        idle();
        assertTrue(shows(offline.get().findViewById(R.id.vk_ad_layout)));
        assertTrue(child(offline.get(), R.id.vk_native_ad_layout) instanceof NativeAdView);
    }
}
