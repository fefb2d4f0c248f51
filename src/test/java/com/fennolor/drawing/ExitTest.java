/*
 * Checks the exit screen, launched on its own and idled so that work posted during startup, such
 * as an ad load, has run. The yes button must end the app, and the no button must open home and
 * close the exit screen. The native ad slot must appear only when the ad flag is set and the
 * device is online.
 */
package com.fennolor.drawing;

import static com.fennolor.drawing.TestSupport.app;
import static com.fennolor.drawing.TestSupport.assertExits;
import static com.fennolor.drawing.TestSupport.assertStarted;
import static com.fennolor.drawing.TestSupport.child;
import static com.fennolor.drawing.TestSupport.click;
import static com.fennolor.drawing.TestSupport.idle;
import static com.fennolor.drawing.TestSupport.launch;
import static com.fennolor.drawing.TestSupport.setAdFlag;
import static com.fennolor.drawing.TestSupport.setOffline;
import static com.fennolor.drawing.TestSupport.shows;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The exit screen. */
@RunWith(RobolectricTestRunner.class)
public class ExitTest {

    @Test
    public void yesEndsTheAppAndNoGoesBackHome() {
        ExitActivity exit = open();
        // The first launch checks the yes button and a fresh launch checks no, since yes ends the
        // app.
        assertExits(() -> click(exit, R.id.dialog_conform_btn_yes));

        ExitActivity other = open();
        click(other, R.id.dialog_conform_btn_no);
        assertStarted(other, FirstActivity.class);
        assertTrue(other.isFinishing());
    }

    @Test
    public void nativeAdSlotHoldsAnAdOnlyWithTheAdFlagWhileOnline() {
        // Without the ad flag the ad container stays hidden.
        assertFalse(shows(open().findViewById(R.id.vk_ad_layout)));

        setAdFlag(true);
        ExitActivity exit = open();
        assertTrue(shows(exit.findViewById(R.id.vk_ad_layout)));
        // With the flag and a network, the slot's child must be a NativeAdView inflated from the
        // layout that contains the headline view.
        View ad = child(exit, R.id.vk_native_ad_layout);
        assertTrue(ad instanceof NativeAdView);
        assertNotNull("not the ad_unified layout", ad.findViewById(R.id.ad_headline));

        // Going offline hides the slot again even though the flag is still set.
        setOffline();
        assertFalse(shows(open().findViewById(R.id.vk_ad_layout)));
    }

    /**
     * Idles after launching so the ad load and any other posted startup work finish before the
     * assertions.
     */
    private static ExitActivity open() {
        ExitActivity exit = launch(ExitActivity.class, new Intent(app(), ExitActivity.class));
        idle();
        return exit;
    }
}
