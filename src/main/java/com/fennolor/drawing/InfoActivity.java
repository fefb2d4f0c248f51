/*
 * Builds an info screen that shows the installed version name and has rows for sharing, rating and
 * opening the privacy policy, plus a back button. Ads depend on the FastSave boolean
 * "install_from_google_play", which defaults to false. When that flag is set, every resume loads
 * an AdMob interstitial into ad_mob_interstitial and, if online, a banner into ad_layout. Back
 * presses then go through ShowAdMobInterstitialAd, which shows the stored interstitial and
 * finishes when it is dismissed or fails, or finishes at once if no ad is ready. With the flag
 * unset, ads are skipped and back simply finishes.
 */
package com.fennolor.drawing;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;

public class InfoActivity extends AppCompatActivity {
    public static Activity info_activity;

    RelativeLayout rel_privacy, rel_share_app, rel_rate_us, rel_ad_layout, rel_native_ad;
    ImageView img_back;
    TextView txt_version_name;

    Animation push_animation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        // SetView calls setContentView again, so the views it finds and wires come from this
        // second inflation.
        SetView();
    }

    private void SetView() {
        // getPackageInfo declares a checked exception. If anything in this block throws, the
        // listeners below it are never attached, because the catch only prints the trace.
        try {
            setContentView(R.layout.activity_info);
            // Overwritten with the newest instance each time this screen builds its views, and
            // cleared when that instance is destroyed.
            info_activity = this;
            push_animation = AnimationUtils.loadAnimation(this, R.anim.button_push);

            rel_share_app = findViewById(R.id.setting_rel_share_app);
            rel_rate_us = findViewById(R.id.setting_rel_rate_us);
            rel_privacy = findViewById(R.id.setting_rel_privacy);

            img_back = findViewById(R.id.img_back);

            txt_version_name = findViewById(R.id.setting_txt_version);
            // Flag 0 asks for no optional package data; only versionName from the manifest is
            // read.
            PackageInfo mPackageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String versionName = mPackageInfo.versionName;
            txt_version_name.setText(versionName);

            rel_share_app.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GlobalClass.ShareApp(InfoActivity.this);
                }
            });

            rel_rate_us.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GlobalClass.RateApp(InfoActivity.this);
                }
            });

            rel_privacy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PrivacyPolicyScreen();
                }
            });

            img_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The press animation starts before onBackPressed, which closes this
                    // activity at once or after the interstitial.
                    v.startAnimation(push_animation);
                    onBackPressed();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Opens PrivacyPolicyActivity on top of this screen without finishing it, so back returns
     * here.
     */
    public void PrivacyPolicyScreen() {
        Intent in = new Intent(this, PrivacyPolicyActivity.class);
        startActivity(in);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static reference only if it still points at this instance; a newer
        // InfoActivity may already have replaced it and must keep its reference.
        if (info_activity == this) {
            info_activity = null;
        }
        if (ad_mob_native_ad != null) {
            Log.e("Destroy :", "Native Ad destroyed...");
            ad_mob_native_ad.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (ad_mob_native_ad != null) {
            Log.e("Pause :", "Native Ad paused...");
            ad_mob_native_ad.destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just the first. Each return to this screen starts a new
        // interstitial load and, when online, replaces the banner in ad_layout.
        AdsProcess();
    }


    /**
     * The flag is read from FastSave each time. A missing key counts as false, which takes the
     * no-ads branch and hides vk_ad_layout.
     */
    private void AdsProcess() {
        if (FastSave.getInstance().getBoolean("install_from_google_play", false)) {
            AdProcess();
            LoadInterstitial();
        } else {
            HideAdsView();
        }
    }

    /*AdMob*/
    InterstitialAd ad_mob_interstitial;
    AdRequest interstitial_adRequest;
    NativeAd ad_mob_native_ad;
    AdRequest native_ad_request;

    AdRequest banner_adRequest;
    AdView banner;
    /**
     * Loading is asynchronous and only stores the result. If back is pressed before onAdLoaded
     * runs, the field is still null and the screen closes without an ad.
     */
    private void LoadInterstitial() {
        try {
            interstitial_adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(this, GlobalConstants.ad_interstitial_id, interstitial_adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    ad_mob_interstitial = interstitialAd;
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    // A failed reload drops any interstitial kept from an earlier resume, so a
                    // stale ad is not shown.
                    ad_mob_interstitial = null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // The screen stays open under the interstitial and closes once the ad is done.
        if (FastSave.getInstance().getBoolean("install_from_google_play", false)) {
            ShowAdMobInterstitialAd();
        } else {
            BackScreen();
        }
    }

    /**
     * Two guards come before showing: an ad must be loaded, and the process must be in the
     * foreground. Either failure finishes the screen directly.
     */
    private void ShowAdMobInterstitialAd() {
        if (ad_mob_interstitial == null) {
            BackScreen();
        } else {
            // ProcessLifecycleOwner tracks the whole app; STARTED or above means some activity of
            // the app is visible. This keeps a full-screen ad from opening while the app is in the
            // background.
            if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                DisplayInterstitialAd();
            } else {
                BackScreen();
            }
        }
    }

    /**
     * The callback is attached before show, so both dismissal and show failure finish this screen.
     * The loaded ad is consumed once shown; a later resume loads a new one.
     */
    private void DisplayInterstitialAd() {
        if (ad_mob_interstitial != null) {
            ad_mob_interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    BackScreen();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    BackScreen();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Clearing the field here means a second back press during or after the ad
                    // finds null and finishes directly instead of reusing the shown ad.
                    ad_mob_interstitial = null;
                }
            });
        }
        ad_mob_interstitial.show(this);
    }

    /*AdMob Manager*/
    AdManagerInterstitialAd manager_interstitialAd;
    AdManagerAdRequest adRequest;
    AdManagerAdRequest native_admanager_request;
    /**
     * Works like LoadInterstitial, but uses the Ad Manager unit id and stores the result in
     * manager_interstitialAd, which is kept apart from the AdMob field.
     */
    private void LoadAdmangerMobInterstitialAd() {
        adRequest = new AdManagerAdRequest.Builder().build();
        AdManagerInterstitialAd.load(this, GlobalConstants.admanager_interstitial_id, adRequest,
                new AdManagerInterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull AdManagerInterstitialAd interstitialAd) {
                        manager_interstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        manager_interstitialAd = null;
                    }
                });
    }

    /**
     * Unlike DisplayInterstitialAd, neither dismissal nor show failure calls BackScreen here; the
     * callbacks only log or clear the stored ad.
     */
    private void DisplayAdManagerInterstitialAd() {
        if (manager_interstitialAd != null) {
            manager_interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    Log.e("TAG", "The ad failed to show.");
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    manager_interstitialAd = null;
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                }
            });
        }
        manager_interstitialAd.show(this);
    }

    /**
     * Finishes when no Ad Manager interstitial is held or the app is below STARTED; in the
     * remaining case it returns without further action.
     */
    private void ShowAdManagerInterstitialAd() {
        if (manager_interstitialAd == null) {
            BackScreen();
        } else {
            if (!ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                BackScreen();
            }
        }
    }

    /**
     * Being offline hides the whole ad_layout container rather than leaving an empty banner slot.
     * The flag is checked again here even though AdsProcess already checked it.
     */
    private void AdProcess() {
        if (!GlobalConstants.isOnline(InfoActivity.this)) {
            HideViews();
        } else {
            if (FastSave.getInstance().getBoolean("install_from_google_play", false)) {
                LoadAdMobBannerAd();
            } else {
                HideViews();
            }
        }
    }

    /**
     * Looks ad_layout up on each call instead of reusing a cached field, so it works whichever
     * hide or load path ran first.
     */
    private void HideViews() {
        rel_ad_layout = findViewById(R.id.ad_layout);
        rel_ad_layout.setVisibility(View.GONE);
    }

    private void LoadAdMobBannerAd() {
        Bundle bundle = new Bundle();
        // The "npa" extra set to "1" is the AdMob network extra that requests non-personalized ads
        // for this banner.
        bundle.putString("npa", "1");
        banner_adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, bundle).build();

        rel_ad_layout = findViewById(R.id.ad_layout);
        rel_ad_layout.setVisibility(View.VISIBLE);
        // A resume replaces the banner of the one before, so banners don't pile up.
        if (banner != null) {
            rel_ad_layout.removeView(banner);
            banner.destroy();
        }
        banner = new AdView(this);
        // MEDIUM_RECTANGLE is the standard 300x250 dp size, so ad_layout has to leave room for it.
        banner.setAdSize(AdSize.MEDIUM_RECTANGLE);
        banner.setAdUnitId(GlobalConstants.ad_banner_id);
        banner.loadAd(banner_adRequest);
        rel_ad_layout.addView(banner);
    }
    /**
     * Hides vk_ad_layout, a different container from ad_layout, so ad_layout keeps whatever
     * visibility the layout gives it.
     */
    private void HideAdsView() {
        rel_native_ad = findViewById(R.id.vk_ad_layout);
        rel_native_ad.setVisibility(View.GONE);
    }
    /**
     * Every exit path, with or without an ad, ends here in finish().
     */
    private void BackScreen() {
        finish();
    }
}
