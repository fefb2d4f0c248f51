/*
 * Robolectric tests of CommonActivity, the tab screen. Without the ad flag it opens with its title
 * bar, the drawings header and the tab strip, shows no banner, and both the back arrow and the
 * system back finish it. With the flag in the foreground it holds one AdView banner and a loaded
 * interstitial. Back then shows the interstitial before the screen closes.
 */
package com.fennolor.drawing;

import static com.fennolor.drawing.TestSupport.app;
import static com.fennolor.drawing.TestSupport.banners;
import static com.fennolor.drawing.TestSupport.child;
import static com.fennolor.drawing.TestSupport.click;
import static com.fennolor.drawing.TestSupport.idle;
import static com.fennolor.drawing.TestSupport.launch;
import static com.fennolor.drawing.TestSupport.resumedTwice;
import static com.fennolor.drawing.TestSupport.setAdFlag;
import static com.fennolor.drawing.TestSupport.setForeground;
import static com.fennolor.drawing.TestSupport.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The tab screen (CommonActivity), registered in the manifest only. */
@RunWith(RobolectricTestRunner.class)
public class CommonActivityTest {

    /**
     * The same screen is opened twice so that the back arrow and the system back are each checked
     * on a fresh instance.
     */
    @Test
    public void opensWithTitleBarAndTabStripAndTheBackArrowAndBackCloseIt() {
        CommonActivity screen = open();
        assertTrue(shows(screen.findViewById(R.id.title_layout)));
        assertEquals(screen.getString(R.string.drawings),
                ((TextView) screen.findViewById(R.id.info_lbl_header)).getText().toString());
        assertTrue(shows(screen.findViewById(R.id.arts_tabs)));
        // No ad flag is saved, so the banner container must stay hidden.
        assertFalse(shows(screen.findViewById(R.id.ad_layout)));
        click(screen, R.id.img_back);
        assertTrue(screen.isFinishing());

        screen = open();
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void withTheAdFlagTheBannerShowsAndBackShowsTheInterstitialAndCloses() {
        setAdFlag(true);
        setForeground(true);
        // Resumed twice so the banner count below also shows that a second resume adds no banner.
        CommonActivity screen = resumedTwice(CommonActivity.class);
        assertTrue(child(screen, R.id.ad_layout) instanceof AdView);
        assertEquals(1, banners(screen));
        assertTrue(shows(screen.findViewById(R.id.ad_layout)));
        // The interstitial must already be loaded by the time the screen is resumed.
        assertNotNull(screen.ad_mob_interstitial);
        screen.onBackPressed();
        // Back must not finish the screen straight away; it waits for the interstitial.
        assertFalse("closed before the interstitial", screen.isFinishing());
        idle();
        // After the posted work runs, the screen must have cleared its interstitial field, which
        // this test takes as proof that the ad was shown. Only then must the screen be finishing.
        assertNull("the interstitial was not shown", screen.ad_mob_interstitial);
        assertTrue(screen.isFinishing());
    }

    private static CommonActivity open() {
        // Launches with an explicit intent and then runs pending work, so the screen is fully
        // settled when the checks start.
        CommonActivity screen = launch(CommonActivity.class, new Intent(app(), CommonActivity.class));
        idle();
        return screen;
    }
}
