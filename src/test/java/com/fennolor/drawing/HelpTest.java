/*
 * Checks the help screen. It must show four help rows with their texts and close from the back
 * arrow or back, and the banner stays hidden without the ad flag. With the flag, back shows an
 * interstitial only when the app is in the foreground. Otherwise the screen finishes at once and
 * the loaded interstitial stays unused.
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
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The help screen. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    /**
     * Parallel arrays: row i's first child must show the string TEXTS[i].
     */
    private static final int[] ROWS = {R.id.rl_help1, R.id.rl_help2, R.id.rl_help3, R.id.rl_help4};
    private static final int[] TEXTS = {R.string.help_1, R.string.help_2, R.string.help_3, R.string.help_4};

    @Test
    public void showsFourHelpRowsAndTheBackArrowAndBackCloseIt() {
        HelpActivity help = open();
        for (int i = 0; i < ROWS.length; i++) {
            ViewGroup row = help.findViewById(ROWS[i]);
            assertTrue(shows(row));
            assertEquals(help.getString(TEXTS[i]), ((TextView) row.getChildAt(0)).getText().toString());
        }
        // Without the ad flag the banner container stays hidden.
        assertFalse(shows(help.findViewById(R.id.ad_layout)));
        click(help, R.id.img_back);
        assertTrue(help.isFinishing());

        help = open();
        help.onBackPressed();
        assertTrue(help.isFinishing());
    }

    @Test
    public void withTheAdFlagBackShowsTheInterstitialInTheForegroundOnly() {
        setAdFlag(true);
        // In the background, back finishes the screen right away, and the interstitial field stays
        // set because it was never shown.
        setForeground(false);
        HelpActivity help = open();
        assertTrue(shows(help.findViewById(R.id.ad_layout)));
        assertTrue(child(help, R.id.ad_layout) instanceof AdView);
        help.onBackPressed();
        idle();
        assertNotNull("no interstitial from the background", help.ad_mob_interstitial);
        assertTrue(help.isFinishing());

        setForeground(true);
        // Resuming twice must still leave one banner.
        help = resumedTwice(HelpActivity.class);
        assertEquals(1, banners(help));
        assertNotNull(help.ad_mob_interstitial);
        help.onBackPressed();
        // In the foreground, back waits for the interstitial. Once the looper runs, the field is
        // cleared after showing and the screen finishes.
        assertFalse("closed before the interstitial", help.isFinishing());
        idle();
        assertNull("the interstitial was not shown", help.ad_mob_interstitial);
        assertTrue(help.isFinishing());
    }

    /**
     * Idles after launching so banner and interstitial loads posted during startup have completed.
     */
    private static HelpActivity open() {
        HelpActivity help = launch(HelpActivity.class, new Intent(app(), HelpActivity.class));
        idle();
        return help;
    }
}
