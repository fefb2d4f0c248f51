/*
 * Shows a confirmation screen for leaving the app, with a native ad slot. Yes calls ExitApp, which
 * removes the task and ends the process; No opens FirstActivity and closes this screen. On each
 * resume, a native ad loads when the device is online and the FastSave flag
 * "install_from_google_play" is true; otherwise vk_ad_layout is hidden. A loaded ad is bound into
 * an inflated ad_unified view by PopulateAdMobNativeAdView, which stores it in ad_mob_native_ad,
 * and onPause and onDestroy destroy that stored ad.
 */
package com.fennolor.drawing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

public class ExitActivity extends AppCompatActivity {

    /**
     * The last native ad bound to the view, kept so onPause and onDestroy can destroy it.
     */
    NativeAd ad_mob_native_ad;
    AdRequest native_ad_request;
    AdManagerAdRequest native_admanager_request;
    RelativeLayout rel_native_ad;
    Button dialog_btn_yes, dialog_btn_no;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);

        dialog_btn_yes = findViewById(R.id.dialog_conform_btn_yes);
        dialog_btn_no = findViewById(R.id.dialog_conform_btn_no);

        dialog_btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExitApp(ExitActivity.this);
            }
        });

        dialog_btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() removes this screen, so going back from FirstActivity does not land
                // here again.
                Intent intent = new Intent(ExitActivity.this, FirstActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests a new native ad on every resume, which replaces the one destroyed in onPause.
        AdProcess();
    }

    /**
     * Same check as the other screens: the native ad loads only when online and the flag is true;
     * in any other case the slot is hidden.
     */
    private void AdProcess() {

        if (GlobalConstants.isOnline(ExitActivity.this)) {

            if (FastSave.getInstance().getBoolean("install_from_google_play", false)) {
                LoadNativeAd();
            } else {
                HideAdsView();
            }
        } else {

            HideAdsView();
        }
    }

    private void HideAdsView() {

        rel_native_ad = findViewById(R.id.vk_ad_layout);
        rel_native_ad.setVisibility(View.GONE);
    }

    /**
     * Requests one native ad for the native unit id. Its video starts muted, and the extra "npa" =
     * "1" passed through AdMobAdapter asks for non-personalized ads. On success, the ad is bound
     * into a new view that replaces whatever the frame held before.
     */
    private void LoadNativeAd() {

        AdLoader.Builder builder = new AdLoader.Builder(ExitActivity.this, GlobalConstants.ad_native_id);

        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd unifiedNativeAd) {

                FrameLayout adFrame = findViewById(R.id.vk_native_ad_layout);

                LayoutInflater layoutInflater = getLayoutInflater();

                NativeAdView unifiedView = (NativeAdView) layoutInflater.inflate(R.layout.ad_unified, null);

                PopulateAdMobNativeAdView(unifiedNativeAd, unifiedView);
                // Clears the frame first, so it holds only the newest ad view.
                adFrame.removeAllViews();
                adFrame.addView(unifiedView);
                // An earlier offline resume may have hidden the slot.
                findViewById(R.id.vk_ad_layout).setVisibility(View.VISIBLE);
            }
        });

        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

                super.onAdFailedToLoad(loadAdError);

                Log.e("Unified Native:", "Failed to load native ad!");
                // The ad the slot still shows was destroyed on pause, so the slot is hidden.
                findViewById(R.id.vk_ad_layout).setVisibility(View.GONE);
            }
        }).build();

        Bundle extras = new Bundle();
        extras.putString("npa", "1");

        native_ad_request = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();

        adLoader.loadAd(native_ad_request);
    }

    /**
     * Works like LoadNativeAd but uses the Ad Manager unit id and a plain AdManagerAdRequest, and
     * it never changes the visibility of vk_ad_layout.
     */
    private void LoadAdManagerNativeAd() {

        AdLoader.Builder builder = new AdLoader.Builder(ExitActivity.this, GlobalConstants.admanager_native_id);

        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                FrameLayout adFrame = findViewById(R.id.vk_native_ad_layout);

                LayoutInflater layoutInflater = getLayoutInflater();

                NativeAdView unifiedView = (NativeAdView) layoutInflater.inflate(R.layout.ad_unified, null);

                PopulateAdMobNativeAdView(unifiedNativeAd, unifiedView);
                adFrame.removeAllViews();
                adFrame.addView(unifiedView);
            }
        });

        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

                super.onAdFailedToLoad(loadAdError);

                Log.e("Unified Native:", "Failed to load native ad!");
            }
        }).build();

        Bundle extras = new Bundle();
        extras.putString("npa", "1");

        native_admanager_request = new AdManagerAdRequest.Builder().build();

        adLoader.loadAd(native_admanager_request);
    }

    /**
     * Registers each asset view with the NativeAdView so the SDK can attribute clicks and
     * impressions, then fills the headline, body and call-to-action text. Optional assets are
     * shown or hidden by whether they are null, and setNativeAd comes last, after every view is
     * registered.
     */
    public void PopulateAdMobNativeAdView(NativeAd nativeAd, NativeAdView nativeAdView) {

        // Whatever is stored here is the ad that onPause and onDestroy later destroy.
        ad_mob_native_ad = nativeAd;

        View iconView = nativeAdView.findViewById(R.id.ad_app_icon);
        View headlineView = nativeAdView.findViewById(R.id.ad_headline);
        View bodyView = nativeAdView.findViewById(R.id.ad_body);
        View starRatingView = nativeAdView.findViewById(R.id.ad_stars);
        View priceView = nativeAdView.findViewById(R.id.ad_price);
        View storeView = nativeAdView.findViewById(R.id.ad_store);
        View advertiserView = nativeAdView.findViewById(R.id.ad_advertiser);
        View callToActionView = nativeAdView.findViewById(R.id.ad_call_to_action);

        nativeAdView.setIconView(iconView);
        nativeAdView.setHeadlineView(headlineView);
        nativeAdView.setBodyView(bodyView);
        nativeAdView.setStarRatingView(starRatingView);
        nativeAdView.setPriceView(priceView);
        nativeAdView.setStoreView(storeView);
        nativeAdView.setAdvertiserView(advertiserView);
        nativeAdView.setCallToActionView(callToActionView);
        // The media view is only registered here; setNativeAd lets the SDK fill it with the ad's
        // image or video.
        nativeAdView.setMediaView(nativeAdView.findViewById(R.id.ad_media));

        ((TextView) headlineView).setText(nativeAd.getHeadline());
        ((TextView) bodyView).setText(nativeAd.getBody());

        ((Button) callToActionView).setText(nativeAd.getCallToAction());

        // A missing icon is set to GONE, which frees its space; the other missing assets below use
        // INVISIBLE, which keeps their space in the layout.
        if (nativeAd.getIcon() == null) {

            iconView.setVisibility(View.GONE);

        } else {

            ((ImageView) iconView).setImageDrawable(nativeAd.getIcon().getDrawable());
            iconView.setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {

            priceView.setVisibility(View.INVISIBLE);

        } else {

            priceView.setVisibility(View.VISIBLE);
            ((TextView) priceView).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {

            storeView.setVisibility(View.INVISIBLE);

        } else {

            storeView.setVisibility(View.VISIBLE);
            ((TextView) storeView).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {

            starRatingView.setVisibility(View.INVISIBLE);

        } else {

            ((RatingBar) starRatingView).setRating(nativeAd.getStarRating().floatValue());
            starRatingView.setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {

            advertiserView.setVisibility(View.INVISIBLE);

        } else {

            ((TextView) advertiserView).setText(nativeAd.getAdvertiser());
            advertiserView.setVisibility(View.VISIBLE);
        }

        // These five lines run after the null checks above and override them. For example, an ad
        // with a price still ends with the price INVISIBLE, and an ad with no rating still ends
        // with the rating bar VISIBLE without its rating set.
        bodyView.setVisibility(View.INVISIBLE);
        starRatingView.setVisibility(View.VISIBLE);
        advertiserView.setVisibility(View.VISIBLE);
        storeView.setVisibility(View.INVISIBLE);
        priceView.setVisibility(View.INVISIBLE);

        // Binds the ad to the fully prepared view; it has to come after the asset views are
        // registered.
        nativeAdView.setNativeAd(nativeAd);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (ad_mob_native_ad != null) {
            Log.e("Destroy :", "Native Ad destroyed...");
            ad_mob_native_ad.destroy();
        }
    }

    /**
     * Runs each time the screen is left; the next onResume loads a replacement ad.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (ad_mob_native_ad != null) {
            Log.e("Pause :", "Native Ad paused...");

            ad_mob_native_ad.destroy();
        }
    }

    /**
     * finishAndRemoveTask closes the activity and removes its task from recents, and then the
     * app's own process is killed by its pid.
     */
    public static void ExitApp(Activity activity) {

        activity.finishAndRemoveTask();

        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }
}
