/*
 * Checks the info screen's version label and its three outgoing intents. Share must wrap a text
 * send in a chooser, rate must open the market page, and the privacy entry must start a page whose
 * WebView loads the privacy policy URL. With no app handling the market scheme, rate must fall
 * back to the store's web URL. With the ad flag, the screen must show one non-personalised banner
 * and wait for the interstitial before finishing on back.
 */
package com.fennolor.drawing;

import static com.fennolor.drawing.TestSupport.app;
import static com.fennolor.drawing.TestSupport.banners;
import static com.fennolor.drawing.TestSupport.click;
import static com.fennolor.drawing.TestSupport.idle;
import static com.fennolor.drawing.TestSupport.launch;
import static com.fennolor.drawing.TestSupport.nextStarted;
import static com.fennolor.drawing.TestSupport.resumedTwice;
import static com.fennolor.drawing.TestSupport.setAdFlag;
import static com.fennolor.drawing.TestSupport.setForeground;
import static com.fennolor.drawing.TestSupport.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.ads.mediation.admob.AdMobAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The info screen and the privacy policy page it opens. */
@RunWith(RobolectricTestRunner.class)
public class InfoTest {

    /**
     * The package name expected in the share text and the store URLs.
     */
    private static final String PACKAGE = "com.fennolor.drawing";

    @Test
    public void showsTheVersionAndSharesRatesAndOpensThePrivacyPolicy() {
        InfoActivity info = open();
        assertEquals("1.0", ((TextView) info.findViewById(R.id.setting_txt_version)).getText().toString());

        click(info, R.id.setting_rel_share_app);
        Intent chooser = nextStarted(info);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text is the store's web URL followed by the package name.
        assertEquals(GlobalInitialization.rate_url + PACKAGE, share.getStringExtra(Intent.EXTRA_TEXT));

        click(info, R.id.setting_rel_rate_us);
        Intent rate = nextStarted(info);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse("market://details?id=" + PACKAGE), rate.getData());

        click(info, R.id.setting_rel_privacy);
        Intent privacy = nextStarted(info);
        assertEquals(PrivacyPolicyActivity.class.getName(), privacy.getComponent().getClassName());
        // Launches the page from the recorded intent to check which URL its WebView loaded.
        PrivacyPolicyActivity page = launch(PrivacyPolicyActivity.class, privacy);
        WebView web = page.findViewById(R.id.privacy_web_view);
        assertEquals(GlobalInitialization.privacy_policy_url, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void withoutAStoreAppRateOpensTheStorePageInTheBrowser() {
        Uri web = Uri.parse(GlobalInitialization.rate_url + PACKAGE);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        // Only the web URL gets a resolving browser. With activity checking on, the market intent
        // resolves to nothing, so a web-URL intent being started shows the fallback path.
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        shadowOf(app()).checkActivities(true);

        InfoActivity info = open();
        click(info, R.id.setting_rel_rate_us);
        Intent rate = nextStarted(info);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(web, rate.getData());
    }

    @Test
    public void withTheAdFlagOneNonPersonalisedBannerShowsAndBackClosesAfterTheInterstitial() {
        setAdFlag(true);
        setForeground(true);
        // Resuming twice must still yield a single banner.
        InfoActivity info = resumedTwice(InfoActivity.class);
        assertTrue(shows(info.findViewById(R.id.ad_layout)));
        assertEquals(1, banners(info));
        // The banner request carries "npa" = "1" in its AdMob extras, marking it as
        // non-personalised.
        assertEquals("1", info.banner_adRequest.getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));

        info.onBackPressed();
        // Back waits for the interstitial, and the screen finishes only after the looper runs.
        assertFalse("closed before the interstitial", info.isFinishing());
        idle();
        assertTrue(info.isFinishing());
    }

    private static InfoActivity open() {
        return launch(InfoActivity.class, new Intent(app(), InfoActivity.class));
    }
}
