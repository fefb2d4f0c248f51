/*
 * Hosts a tabbed screen in which a SmartTabLayout is bound to a ViewPager, with a back button, a
 * banner slot and an interstitial ad tied to leaving. On each resume, AdProcess reloads the banner
 * into ad_layout and requests a fresh interstitial into ad_mob_interstitial, but only when the
 * device is online and the FastSave flag "install_from_google_play" is true; otherwise it hides
 * the slot. Both the back button and the system back go through onBackPressed. That either
 * finishes at once through BackScreen or goes to ShowAdMobInterstitialAd, which reaches BackScreen
 * when no ad is ready, the app is not in the foreground, the ad fails to show, or the user
 * dismisses it.
 */
package com.fennolor.drawing;

import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.appizona.yehiahd.fastsave.FastSave;
import com.fennolor.drawing.fragment.Animals_Fragment;
import com.fennolor.drawing.fragment.Birds_Fragment;
import com.fennolor.drawing.fragment.Festival_fragment;
import com.fennolor.drawing.fragment.Fruits_Fragment;
import com.fennolor.drawing.fragment.House_Fragment;
import com.fennolor.drawing.fragment.People_Fragment;
import com.fennolor.drawing.fragment.Rangoli_Fragment;
import com.fennolor.drawing.fragment.Sports_Fragment;
import com.fennolor.drawing.fragment.Vehical_Fragment;
import com.fennolor.drawing.fragment.christmas_Fragment;
import com.fennolor.drawing.fragment.kites_Fragment;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class CommonActivity extends AppCompatActivity {

    /**
     * Eleven tab labels, which prepareTabView reads by tab position; position 0 is "Christmas" and
     * position 10 is "Rangoli".
     */
    String tabTitle[] = {"Christmas","Kites", "Festival", "Sports", "Vehical", "Home", "Birds", "Animals", "Fruits", "People", "Rangoli"};
    /**
     * Badge counts by tab position: prepareTabView shows a badge only for values above zero, so
     * position 1 would show "5" and positions 0 and 2 show no badge.
     */
    int unreadCount[] = {0, 5, 0};
    Animals_Fragment animalsFragment;
    Birds_Fragment birdsFragment;
    christmas_Fragment christmas_fragment;
    Festival_fragment festivalfragment;
    Fruits_Fragment fruitsFragment;
    kites_Fragment kites_fragment;
    House_Fragment homeFragment;
    People_Fragment peopleFragment;
    Sports_Fragment sportsFragment;
    Vehical_Fragment vehicalFragment;
    Rangoli_Fragment rangoliFragment;
    SmartTabLayout arts_tabs;
    ViewPager viewPager;
    ImageView img_back;
    Animation push_animation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common);

        arts_tabs = findViewById(R.id.arts_tabs);

        img_back = findViewById(R.id.img_back);

        // Loaded once here and replayed on every press of img_back.
        push_animation = AnimationUtils.loadAnimation(this, R.anim.button_push);

        viewPager = findViewById(R.id.viewpager);
        // Keeps up to three pages on each side of the current one alive, so nearby tabs are not
        // rebuilt while the user swipes between them.
        viewPager.setOffscreenPageLimit(3);

        // Links the tab strip to the pager, so tapping a tab and swiping a page stay in step.
        arts_tabs.setViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Sets the selected page again with smoothScroll false, so the pager jumps
                // straight to it with no scroll animation.
                viewPager.setCurrentItem(position, false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                v.startAnimation(push_animation);

                // The push animation is started first. onBackPressed may then finish the activity
                // while it is still running, or leave it open under the interstitial.
                onBackPressed();
            }
        });
    }

    /**
     * Overridden so the hardware back key and img_back share one exit path; when the flag is true,
     * leaving may first pass through an interstitial.
     */
    @Override
    public void onBackPressed() {
        // When "install_from_google_play" is unset, the flag reads as false and the activity goes
        // straight to BackScreen.
        if (FastSave.getInstance().getBoolean("install_from_google_play", false)) {
            // Shows a ready interstitial or finishes at once; see ShowAdMobInterstitialAd for the
            // three outcomes.
            ShowAdMobInterstitialAd();
        } else {
            BackScreen();
        }
    }

    /**
     * Builds one tab view: it inflates custom_tab with no parent, sets the title from
     * tabTitle[pos], and shows the count badge only when unreadCount[pos] is above zero. For
     * example, pos 1 gives "Kites" with badge "5", while pos 0 gives "Christmas" with the badge
     * GONE, so the badge takes no space.
     */
    private View prepareTabView(int pos) {
        View view = getLayoutInflater().inflate(R.layout.custom_tab, null);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_count = view.findViewById(R.id.tv_count);
        tv_title.setText(tabTitle[pos]);
        if (unreadCount[pos] > 0) {
            tv_count.setVisibility(View.VISIBLE);
            // The concatenation turns the int into text; passing the int alone to setText would
            // make Android read it as a string resource id.
            tv_count.setText("" + unreadCount[pos]);
        } else {
            tv_count.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume. When ads are enabled, each call replaces the AdView in the layout
        // and starts a new interstitial load.
        AdProcess();
    }


    /**
     * Looked up again on each call to LoadBannerAd or HideAdsView, so both methods act on the same
     * ad_layout container.
     */
    RelativeLayout rel_ad_layout;
    /**
     * The banner currently in the layout, kept so the next load can remove and destroy it before
     * adding a new one.
     */
    AdView adView;
    AdRequest banner_adRequest;
    /**
     * Makes the slot visible, then builds a new AdView with an adaptive size and the banner unit
     * id, starts its load and adds it to the layout; the ad content arrives later, without
     * blocking.
     */
    private void LoadBannerAd() {

        rel_ad_layout = findViewById(R.id.ad_layout);    // Banner Ads

        rel_ad_layout.setVisibility(View.VISIBLE);

        banner_adRequest = new AdRequest.Builder().build();

        // A resume replaces the banner of the one before, so banners don't pile up.
        if (adView != null) {
            rel_ad_layout.removeView(adView);
            adView.destroy();
        }
        adView = new AdView(this);

        // The size and the unit id must both be set before loadAd is called on the AdView.
        adView.setAdSize(getAdSize());

        adView.setAdUnitId(GlobalConstants.ad_banner_id);

        adView.loadAd(banner_adRequest);

        rel_ad_layout.addView(adView);
    }

    /**
     * Returns an anchored adaptive banner size for the current orientation, based on the screen
     * width in dp. On API 30 and above, the width is read directly as screenWidthDp from the
     * configuration; below that, the display's pixel width is divided by its density.
     */
    private AdSize getAdSize() {

        AdSize adSize;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, getResources().getConfiguration().screenWidthDp);

        } else {

            Display display = getWindowManager().getDefaultDisplay();

            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float density = outMetrics.density;

            float adWidthPixels = outMetrics.widthPixels;

            // The cast truncates; for example, 1080 px at density 2.75 gives 392.7, which becomes
            // 392 dp.
            int adWidth = (int) (adWidthPixels / density);

            adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        }

        return adSize;
    }

    /**
     * Set by the load callback, cleared when a load fails and cleared again once the ad is shown,
     * so a non-null value means a loaded ad that has not been shown yet.
     */
    InterstitialAd ad_mob_interstitial;
    AdRequest interstitial_adRequest;

    /**
     * Ads load only when both checks pass, online and the flag true; offline, or with the flag
     * false or unset, the slot is just hidden.
     */
    private void AdProcess() {

        if (GlobalConstants.isOnline(CommonActivity.this)) {

            if (FastSave.getInstance().getBoolean("install_from_google_play", false)) {
                LoadBannerAd();
                LoadInterstitial();
            } else {
                HideAdsView();
            }
        } else {

            HideAdsView();
        }
    }

    private void HideAdsView() {

        rel_ad_layout = findViewById(R.id.ad_layout);
        rel_ad_layout.setVisibility(View.GONE);
    }

    /**
     * The load runs asynchronously, so ad_mob_interstitial keeps its earlier value until a
     * callback fires; a back press before then sees that earlier value, which is null on the first
     * resume.
     */
    private void LoadInterstitial() {

        // Catches only exceptions thrown while the load is being started; errors during loading
        // are reported later through onAdFailedToLoad.
        try {

            interstitial_adRequest = new AdRequest.Builder().build();

            InterstitialAd.load(this, GlobalConstants.ad_interstitial_id, interstitial_adRequest, new InterstitialAdLoadCallback() {

                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {

                    ad_mob_interstitial = interstitialAd;
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {

                    // With the field cleared, a later back press skips the ad and finishes
                    // directly.
                    ad_mob_interstitial = null;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decides among three outcomes: no loaded ad means finish; the app's process lifecycle at
     * least STARTED means show the ad; otherwise finish without showing it. ProcessLifecycleOwner
     * tracks the whole app's foreground state, not just this activity.
     */
    private void ShowAdMobInterstitialAd() {

        if (ad_mob_interstitial == null) {

            BackScreen();

        } else {

            if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {

                DisplayInterstitialAd();

            } else {

                BackScreen();
            }
        }
    }

    /**
     * Attaches the full-screen callback before show(), so that closing the ad or failing to show
     * it always ends in BackScreen.
     */
    private void DisplayInterstitialAd() {

        if (ad_mob_interstitial != null) {

            ad_mob_interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {

                    BackScreen();
                }

                @Override
                public void onAdShowedFullScreenContent() {

                    // An interstitial object is shown once; clearing it means the next back press
                    // finishes directly unless a later resume has loaded a new ad.
                    ad_mob_interstitial = null;
                }

                @Override
                public void onAdDismissedFullScreenContent() {

                    // BackScreen runs only after the user closes the ad, so the activity stays
                    // open beneath it while the ad is showing.
                    BackScreen();
                }
            });
        }

        ad_mob_interstitial.show(CommonActivity.this);
    }

    /**
     * The single exit point for every back path; finish() returns the user to the previous
     * activity in the task.
     */
    public void BackScreen() {

        CommonActivity.this.finish();
    }

}
