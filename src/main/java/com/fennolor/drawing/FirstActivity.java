/*
 * Runs the app's menu screen. onCreate wires the start, help and info views to
 * CategoryOptionActivity, HelpActivity and InfoActivity, asks for storage and camera permissions,
 * and on API 24 and up turns off the file URI exposure check. Each onResume calls VKAdProcess,
 * which loads a native ad only when the device is online and the stored install flag is true, and
 * otherwise hides the ad slot. A loaded ad goes to PopulateAdMobNativeAdView, which keeps it in
 * ad_mob_native_ad so that onPause and onDestroy can destroy it. Back press opens ExitActivity and
 * finishes this screen.
 */
package com.fennolor.drawing;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;

import java.lang.reflect.Method;
import java.util.List;

public class FirstActivity extends AppCompatActivity {

    LinearLayout ll_start,ll_help;
    ImageView img_info;

    /**
     * One Animation is loaded once and shared by the start and help views; each click restarts it
     * on the view that was tapped.
     */
    Animation push_animation;

    AdRequest native_ad_request;
    /**
     * Last native ad handed to PopulateAdMobNativeAdView. It stays null until the first load
     * succeeds, and the null checks in onPause and onDestroy rely on that.
     */
    NativeAd ad_mob_native_ad;
    /**
     * Assigned only inside HideAdsView, where the ad slot is looked up.
     */
    RelativeLayout rel_native_ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);

        push_animation = AnimationUtils.loadAnimation(this,R.anim.button_push);

        ll_start = findViewById(R.id.ll_start);
        ll_help = findViewById(R.id.ll_help);
        img_info = findViewById(R.id.img_info);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The request runs on every onCreate. Both callbacks are empty, so the screen behaves the
        // same whether the permissions are granted or denied, and nothing waits for the answer.
        TedPermission.with(FirstActivity.this)
                .setPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .setPermissionListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted() {

                    }

                    @Override
                    public void onPermissionDenied(List<String> deniedPermissions) {

                    }
                })
                .check();

        ll_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The animation starts at the same moment the next activity is launched; it does
                // not delay the launch.
                view.startAnimation(push_animation);

                startActivity(new Intent(FirstActivity.this, CategoryOptionActivity.class));
            }
        });

        ll_help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(push_animation);

                startActivity(new Intent(FirstActivity.this, HelpActivity.class));
            }
        });

        // Unlike the other two views, the info icon opens its screen without the push animation.
        img_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(FirstActivity.this, InfoActivity.class);
                startActivity(i);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only after creation. Coming back from another screen therefore
        // checks connectivity again and requests a new native ad each time.
        VKAdProcess();
    }

    private void VKAdProcess(){
        // Connectivity is checked before the stored flag. The flag defaults to false, so if it was
        // never saved the slot is hidden.
        if (!GlobalConstants.isOnline(this)){
            HideAdsView();
        }else{

            boolean is_install_from_google = FastSave.getInstance().getBoolean(GlobalConstants.KEY_INSTALL_FROM_GOOGLE_PLAY, false);
            if (is_install_from_google){
                LoadNativeAd();
            }else{
                HideAdsView();
            }
        }
    }

    private void HideAdsView(){
        // GONE removes the slot from layout, so it takes no space on screen.
        rel_native_ad = findViewById(R.id.vk_ad_layout);
        rel_native_ad.setVisibility(View.GONE);
    }

    private void LoadNativeAd(){

        // The ad unit id is the one GlobalInitialization.onCreate copies from string resources
        // into GlobalConstants.
        AdLoader.Builder builder = new AdLoader.Builder(FirstActivity.this, GlobalConstants.ad_native_id);

        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {

            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                FrameLayout frameLayout = findViewById(R.id.vk_native_ad_layout);
                // The view is inflated without a parent. It is filled first and only then added to
                // the frame below.
                NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.ad_unified, null);
                PopulateAdMobNativeAdView(nativeAd,adView);

                // Every resume can deliver a new ad, so the frame is cleared first and holds only
                // the newest ad view.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
                // An earlier offline resume may have hidden the slot.
                findViewById(R.id.vk_ad_layout).setVisibility(View.VISIBLE);
            }
        });

        // Video assets in the native ad start muted.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(
                new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        // The ad the slot still shows was destroyed on pause, so the slot is hidden.
                        Log.e("Unified Native:","Failed to load native ad!");
                        findViewById(R.id.vk_ad_layout).setVisibility(View.GONE);
                    }
                }).build();

        Bundle mediationAdapters = new Bundle();
        // In the AdMob adapter extras, "npa" set to "1" asks for non-personalized ads for this
        // request.
        mediationAdapters.putString("npa", "1");
        native_ad_request = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, mediationAdapters).build();
        adLoader.loadAd(native_ad_request);
    }

    public void PopulateAdMobNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        // Storing the ad here is what lets onPause and onDestroy destroy it later.
        ad_mob_native_ad = nativeAd;
        View iconView = adView.findViewById(R.id.ad_app_icon);
        View headlineView = adView.findViewById(R.id.ad_headline);
        View bodyView = adView.findViewById(R.id.ad_body);
        View starRatingView = adView.findViewById(R.id.ad_stars);
        View priceView = adView.findViewById(R.id.ad_price);
        View storeView = adView.findViewById(R.id.ad_store);
        View advertiserView = adView.findViewById(R.id.ad_advertiser);
        View callToActionView = adView.findViewById(R.id.ad_call_to_action);

        // Each asset view is registered with the NativeAdView so the SDK can tie clicks and
        // impressions to it. All of them are set before setNativeAd at the end.
        adView.setIconView(iconView);
        adView.setHeadlineView(headlineView);
        adView.setBodyView(bodyView);
        adView.setStarRatingView(starRatingView);
        adView.setPriceView(priceView);
        adView.setStoreView(storeView);
        adView.setAdvertiserView(advertiserView);
        adView.setCallToActionView(callToActionView);

        MediaView nativeMediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(nativeMediaView);

        ((TextView) headlineView).setText(nativeAd.getHeadline());
        ((TextView) bodyView).setText(nativeAd.getBody());
        ((Button) callToActionView).setText(nativeAd.getCallToAction());

        // Optional assets are checked one by one. A missing icon is GONE; a missing price, store,
        // rating or advertiser is INVISIBLE, which keeps its space. The casts expect ad_unified to
        // hold a TextView, Button, ImageView or RatingBar at each id.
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

        // These lines run after the null checks and override them. Body, store and price always
        // end GONE, while rating and advertiser always end VISIBLE, even when that asset was null
        // and the view still shows its layout content.
        bodyView.setVisibility(View.GONE);
        starRatingView.setVisibility(View.VISIBLE);
        advertiserView.setVisibility(View.VISIBLE);
        storeView.setVisibility(View.GONE);
        priceView.setVisibility(View.GONE);

        // Called last, after every asset view has been registered and filled.
        adView.setNativeAd(nativeAd);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // When no ad has loaded yet the field is null and nothing is destroyed.
        if (ad_mob_native_ad != null) {
            Log.e("Destroy :","Native Ad destroyed...");
            ad_mob_native_ad.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The ad view stays in the slot after its ad is destroyed. The next onResume runs
        // VKAdProcess, which requests a replacement.
        if (ad_mob_native_ad != null) {
            Log.e("Pause :","Native Ad paused...");
            ad_mob_native_ad.destroy();
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, and then ExitActivity is opened.
        super.onBackPressed();
        BackScreen();
    }

    private void BackScreen(){
        // ExitActivity is started before finish, so it takes this screen's place.
        Intent i = new Intent(FirstActivity.this,ExitActivity.class);
        startActivity(i);
        finish();
    }
}
