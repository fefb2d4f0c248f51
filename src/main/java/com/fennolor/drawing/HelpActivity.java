/*
 * Shows the help screen with a back icon. On each resume, if the device is online and the install
 * flag is true, it replaces the banner in ad_layout and starts loading an interstitial; otherwise
 * it hides ad_layout. A back press, from the icon or the system, shows a loaded interstitial while
 * the app is in the foreground and finishes only once it is dismissed or fails to show. In every
 * other case it finishes at once. ad_mob_interstitial is shared: the load callbacks set or clear
 * it, and it is cleared again once the ad is shown.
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class HelpActivity extends AppCompatActivity {

    ImageView img_back;

    Animation push_animation;

    /**
     * Both requests are rebuilt on every load; the fields only hold the latest one.
     */
    AdRequest banner_adRequest,interstitial_adRequest;
    RelativeLayout rel_ad_layout;
    AdView adView;
    InterstitialAd ad_mob_interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);

        img_back = findViewById(R.id.img_back);
        push_animation = AnimationUtils.loadAnimation(this,R.anim.button_push);

        rel_ad_layout = findViewById(R.id.ad_layout);

        // The icon goes through onBackPressed, so it follows the same interstitial path as the
        // system back button.
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(push_animation);

                onBackPressed();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume. Each call replaces the AdView in the container and loads a
        // new interstitial.
        AdProcess();
    }

    private void LoadBannerAd(){
        rel_ad_layout.setVisibility(View.VISIBLE);
        banner_adRequest = new AdRequest.Builder().build();

        // A resume replaces the banner of the one before, so banners don't pile up.
        if (adView != null) {
            rel_ad_layout.removeView(adView);
            adView.destroy();
        }
        // A new AdView gets its size and unit id before loadAd, and then it is added to the
        // container.
        adView = new AdView(this);
        adView.setAdSize(getAdSize());
        adView.setAdUnitId(GlobalConstants.ad_banner_id);
        adView.loadAd(banner_adRequest);
        rel_ad_layout.addView(adView);
    }

    /**
     * Works out the screen width in dp for an anchored adaptive banner. On API 30 and up it reads
     * screenWidthDp from the configuration. Before that it divides pixel width by density, for
     * example 1080 px at density 3.0 gives 360 dp.
     */
    private AdSize getAdSize() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,
                    getResources().getConfiguration().screenWidthDp);
        } else {
            Display display = this.getWindowManager().getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            display.getMetrics(displayMetrics);
            float density = displayMetrics.density;

            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (displayMetrics.widthPixels / density));
        }
    }

    private void AdProcess(){
        // Same gate as the native ad on the menu screen: offline, or a false or missing flag,
        // hides the container.
        if (!GlobalConstants.isOnline(this)){
            HideAdsView();
        }else{
            boolean is_install_from_google = FastSave.getInstance().getBoolean(GlobalConstants.KEY_INSTALL_FROM_GOOGLE_PLAY, false);
            if (is_install_from_google){
                LoadBannerAd();
                LoadInterstitial();
            }else{
                HideAdsView();
            }
        }
    }

    private void HideAdsView(){
        rel_ad_layout.setVisibility(View.GONE);
    }

    private void LoadInterstitial(){
        try {
            interstitial_adRequest = new AdRequest.Builder().build();
            // Loading is asynchronous. Until a callback fires, the field keeps its earlier value,
            // so a back press before then may find it null and finish at once.
            InterstitialAd.load(this,GlobalConstants.ad_interstitial_id, interstitial_adRequest,new InterstitialAdLoadCallback(){
                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    ad_mob_interstitial = interstitialAd;
                }
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    // Clearing the field on failure makes the next back press finish without an
                    // ad.
                    ad_mob_interstitial = null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void ShowAdMobInterstitialAd() {

        if (ad_mob_interstitial == null) {
            BackScreen();
        } else {
            // ProcessLifecycleOwner is STARTED or above only while some activity of the app is
            // visible. Otherwise the screen finishes without showing the ad.
            Lifecycle lifecycle = ProcessLifecycleOwner.get().getLifecycle();
            if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                DisplayInterstitialAd();
            } else {
                BackScreen();
            }
        }
    }

    private void DisplayInterstitialAd(){

        if (ad_mob_interstitial != null) {
            // Dismissal and show failure both end in BackScreen, so the screen closes only after
            // the ad. Clearing the field once the ad is shown keeps the same ad from being shown
            // twice.
            ad_mob_interstitial.setFullScreenContentCallback(
                    new FullScreenContentCallback() {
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
                            ad_mob_interstitial = null;
                        }
                    });
        }

        // The callback is attached before show. ShowAdMobInterstitialAd calls this method only
        // when the field is non-null.
        ad_mob_interstitial.show(HelpActivity.this);
    }

    @Override
    public void onBackPressed() {
        // Either the interstitial, which closes the screen once dismissed, or BackScreen follows.
        boolean is_install_from_google = FastSave.getInstance().getBoolean(GlobalConstants.KEY_INSTALL_FROM_GOOGLE_PLAY, false);
        // super.onBackPressed is not called, so this screen closes only through BackScreen.
        if (is_install_from_google){
            ShowAdMobInterstitialAd();
        }else{
            BackScreen();
        }
    }

    public void BackScreen(){
        // Only finishes, which returns to whichever activity is below this one in the back stack.
        finish();
    }
}
