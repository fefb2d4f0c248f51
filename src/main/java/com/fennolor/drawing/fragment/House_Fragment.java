/*
 * Lists the house drawing templates found in the app's "house" asset folder in a three-column
 * grid, with a gallery tile ahead of them. A tapped template path, or the file path of an image
 * chosen through the gallery picker, goes into SelectedImagePath, and TraceDrawingScreen passes it
 * to CameraEditorActivity. Each resume either shows a new banner or hides the ad area, depending
 * on connectivity and a saved install flag. A loaded interstitial is kept in ad_mob_interstitial;
 * dismissing it finishes this activity.
 */
package com.fennolor.drawing.fragment;

import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appizona.yehiahd.fastsave.FastSave;
import com.fennolor.drawing.AppConstant;
import com.fennolor.drawing.CameraEditorActivity;
import com.fennolor.drawing.GlobalConstants;
import com.fennolor.drawing.R;
import com.fennolor.drawing.adapter.DrawingListAdapter;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class House_Fragment extends AppCompatActivity {
    DrawingListAdapter mAdapter;
    /**
     * Filled only by the LoadInterstitial callbacks, with the loaded ad or null on failure, and
     * cleared again once the ad is showing.
     */
    public InterstitialAd ad_mob_interstitial;
    RelativeLayout rel_ad_layout;
    AdView mAdView;
    AdRequest banner_adRequest;
    AdRequest interstitial_adRequest;
    RecyclerView rv_drawing_home;
    /**
     * Either an asset-relative template path or a resolved gallery file path; it is read by
     * TraceDrawingScreen.
     */
    String SelectedImagePath;
    /**
     * After onCreate this holds the list from addAssetsImages, whose first entry is the gallery
     * marker, not an asset.
     */
    ArrayList<String> house_list = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_house);

        rv_drawing_home = findViewById(R.id.mRecyclerview);
        // Built before the adapter because the adapter and the click handler both use this one
        // list, so positions line up.
        house_list = addAssetsImages("house");
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 3);
        // The grid's bounds don't change with its item count, so adapter updates need no full
        // relayout.
        rv_drawing_home.setHasFixedSize(true);
        rv_drawing_home.setLayoutManager(mLayoutManager);

        mAdapter = new DrawingListAdapter(this, house_list) {
            @Override
            public void onDrawingListClickItem(int position, View view) {
                // Stores the category in AppConstant's static field before the editor launches.
                AppConstant.str_name = "house";
                // The position refers to the list given to the adapter, so it yields the path of
                // the tapped tile.
                SelectedImagePath = house_list.get(position);
                TraceDrawingScreen();
            }

            @Override
            public void onGalleryClickItem(int position, View view) {
                // The picked image arrives later in onActivityResult.
                ImagePicker.with(House_Fragment.this).galleryOnly()
                        .start();
            }

        };
        rv_drawing_home.setAdapter(mAdapter);
    }

    /**
     * Produces the gallery marker plus one entry per file in the asset folder, formed as folder,
     * separator and name; a file a.png in house gives house/a.png. The marker is added first, so
     * if the listing throws, the result still holds that single entry.
     */
    public ArrayList<String> addAssetsImages(String path) {
        AssetManager mngr = getAssets();
        ArrayList<String> pathList = new ArrayList<>();
        try {
            // first entry is the gallery tile
            pathList.add("Gallery");
            for (String str : mngr.list(path)) {
                pathList.add(path + File.separator + str);
                Log.e("pathList item", path + File.separator + str);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return pathList;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is ignored because the gallery picker is the only activity started for a
        // result here. A cancelled pick neither changes the path nor opens the editor.
        if (resultCode == RESULT_OK) {
            SelectedImagePath = AppConstant.getRealPathFromURI_API19(this, data.getData());
            TraceDrawingScreen();
        }
    }

    /**
     * Uses whatever SelectedImagePath holds at call time, so it must be assigned before this runs.
     */
    private void TraceDrawingScreen() {
        Intent intent = new Intent(House_Fragment.this, CameraEditorActivity.class);
        intent.putExtra("ImagePath", SelectedImagePath);
        startActivity(intent);
    }

    /**
     * Called on every return to this screen, so the ad decision follows the current connection
     * state.
     */
    @Override
    public void onResume() {
        super.onResume();
        AdProcess();
    }

    /**
     * Restores visibility, which an earlier HideAdsView may have turned off, then adds a new
     * banner sized for the current width and requests an ad.
     */
    private void LoadBannerAd() {
        rel_ad_layout = findViewById(R.id.ad_layout);
        rel_ad_layout.setVisibility(View.VISIBLE);
        banner_adRequest = new AdRequest.Builder().build();
        // A resume replaces the banner of the one before, so banners don't pile up.
        if (mAdView != null) {
            rel_ad_layout.removeView(mAdView);
            mAdView.destroy();
        }
        mAdView = new AdView(this);
        mAdView.setAdSize(getAdSize());
        mAdView.setAdUnitId(GlobalConstants.ad_banner_id);
        mAdView.loadAd(banner_adRequest);
        rel_ad_layout.addView(mAdView);
    }

    /**
     * Computes the banner width in dp for an anchored adaptive size. API 30 and later read
     * screenWidthDp directly. Older versions divide pixel width by density: 720 px at density 2.0
     * gives 360 dp, and the int cast drops any fraction.
     */
    private AdSize getAdSize() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Configuration conf = getResources().getConfiguration();
            int adaptiveWidth = conf.screenWidthDp;
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adaptiveWidth);
        } else {
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;

            int adWidth = (int) (widthPixels / density);

            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        }
    }

    /**
     * A banner loads only when online and when the saved install flag is true. A missing flag
     * defaults to false, which hides the area.
     */
    private void AdProcess() {
        if (!GlobalConstants.isOnline(this)) {
            HideAdsView();
        } else {
            if (FastSave.getInstance().getBoolean("install_from_google_play", false)) {
                LoadBannerAd();
            } else {
                HideAdsView();
            }
        }
    }

    private void HideAdsView() {
        // The view is fetched here as well because this may run before LoadBannerAd ever assigned
        // the field. GONE removes the area from layout.
        rel_ad_layout = findViewById(R.id.ad_layout);
        rel_ad_layout.setVisibility(View.GONE);
    }

    /* About InterstitialAds method */
    private void LoadInterstitial() {
        // The request completes asynchronously, so ad_mob_interstitial is updated only when a
        // callback fires.
        try {
            interstitial_adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(this, GlobalConstants.ad_interstitial_id, interstitial_adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            ad_mob_interstitial = interstitialAd;

                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {

                            ad_mob_interstitial = null;
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sets callbacks before showing the ad. Closing the ad finishes this screen, and the stored
     * reference is cleared once the ad is displayed.
     */
    private void DisplayInterstitialAd() {
        if (ad_mob_interstitial != null) {
            ad_mob_interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    BackScreen();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    // Called when fullscreen content failed to show.
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    ad_mob_interstitial = null;
                }
            });
        }
        ad_mob_interstitial.show(this);
    }

    /**
     * Finishes the activity, so the previous screen on the back stack comes back.
     */
    public void BackScreen() {
        finish();
    }

}
