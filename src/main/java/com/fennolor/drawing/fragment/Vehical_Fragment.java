/*
 * Shows a three-column grid of the images in the "vehical" asset folder, led by a "Gallery" entry,
 * and opens CameraEditorActivity with the chosen image's path. Tapping a grid image stores its
 * asset path in SelectedImagePath; the gallery entry starts ImagePicker, whose result lands in
 * onActivityResult; both routes end in TraceDrawingScreen. On each resume AdProcess builds a fresh
 * adaptive banner in the ad layout or hides that layout.
 */
package com.fennolor.drawing.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.RelativeLayout;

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

public class Vehical_Fragment extends AppCompatActivity {

    DrawingListAdapter mAdapter;
    RecyclerView rv_drawing_vehical;
    /**
     * Replaced in onCreate by addAssetsImages; the adapter and the click handler read this one
     * list, so an adapter position indexes it directly, with index 0 being "Gallery".
     */
    ArrayList<String> vehical_list = new ArrayList<>();
    /**
     * Filled just before each TraceDrawingScreen call with an asset-relative path such as
     * "vehical/a.png" or the file path resolved from a gallery pick.
     */
    String SelectedImagePath;
    RelativeLayout rel_ad_layout;
    /**
     * The banner now in the ad layout, kept so LoadBannerAd can remove and destroy it before
     * adding the next.
     */
    AdView mAdView;
    public InterstitialAd ad_mob_interstitial; // admob
    AdRequest banner_adRequest, interstitial_adRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vehical_fragment);

        rv_drawing_vehical = findViewById(R.id.mRecyclerview);
        vehical_list = addAssetsImages("vehical");
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rv_drawing_vehical.setHasFixedSize(true);
        rv_drawing_vehical.setLayoutManager(gridLayoutManager);
        mAdapter = new DrawingListAdapter(this, vehical_list) {
            @Override
            public void onDrawingListClickItem(int position, View view) {
                // Saves the asset folder name in a static field before the editor opens; it keeps
                // this value after this screen closes.
                AppConstant.str_name = "vehical";
                SelectedImagePath = vehical_list.get(position);
                TraceDrawingScreen();
            }

            @Override
            public void onGalleryClickItem(int position, View view) {
                // Opens the picker restricted to the gallery; the picked image comes back via this
                // activity's onActivityResult.
                ImagePicker.with(Vehical_Fragment.this)
                        .galleryOnly()
                        .start();
            }
        };
        rv_drawing_vehical.setAdapter(mAdapter);
    }

    /**
     * Returns "Gallery" followed by one entry per name AssetManager lists in the folder, each
     * prefixed with the folder and File.separator. For example, folder "vehical" holding a.png and
     * b.png gives ["Gallery", "vehical/a.png", "vehical/b.png"]. An empty folder, or an
     * IOException from list, leaves only "Gallery".
     */
    public ArrayList<String> addAssetsImages(String path) {
        ArrayList<String> pathList = new ArrayList<>();
        try {
            // Placed before the listing so the gallery entry survives a throwing list call.
            pathList.add("Gallery");
            String[] fileNames = getAssets().list(path);
            for (String listItem : fileNames) {
                String pathAdd = path + File.separator+listItem;
                pathList.add(pathAdd);
                Log.e("pathList item", path + File.separator+listItem);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return pathList;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A canceled pick skips the editor entirely.
        if (resultCode == RESULT_OK) {
            // Converts the picked content Uri to a file path with the AppConstant helper; that
            // path goes to the editor.
            SelectedImagePath = AppConstant.getRealPathFromURI_API19(this, data.getData());
            TraceDrawingScreen();
        }
    }

    private void TraceDrawingScreen() {
        Intent intent = new Intent(this, CameraEditorActivity.class);
        // The editor reads the path under the key "ImagePath"; grid items give a path relative to
        // the assets root.
        intent.putExtra("ImagePath", SelectedImagePath);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the editor re-checks connectivity and builds a
        // new banner.
        AdProcess();
    }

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
        // Size and unit id are set before loadAd, as the Mobile Ads SDK requires.
        mAdView.setAdSize(getAdSize());
        mAdView.setAdUnitId(GlobalConstants.ad_banner_id);
        mAdView.loadAd(banner_adRequest);
        rel_ad_layout.addView(mAdView);
    }

    /**
     * Works out the screen width in dp and asks the Mobile Ads SDK for an anchored adaptive banner
     * of that width in the current orientation. From API 30 it uses the configuration's
     * screenWidthDp; below that, pixel width divided by density.
     */
    private AdSize getAdSize() {
        int adWidth;
        AdSize adSize;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            adWidth = getResources().getConfiguration().screenWidthDp;
            adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        } else {
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;
            // The cast truncates: 1080 pixels at density 2.625 is 411.43, so adWidth becomes 411.
            adWidth = (int) (widthPixels / density);
            adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        }

        return adSize;
    }

    /**
     * Loads a banner only when online and the stored "install_from_google_play" flag is true; the
     * flag reads false when never saved, and all other cases hide the ad layout.
     */
    private void AdProcess() {
        if (!GlobalConstants.isOnline(Vehical_Fragment.this)) {
            HideAdsView();
        } else {
            if (FastSave.getInstance().getBoolean("install_from_google_play", false)) {
                LoadBannerAd();
            } else {
                HideAdsView();
            }
        }
    }

    /**
     * Hides the container only; any AdView added earlier stays inside until LoadBannerAd replaces
     * it.
     */
    private void HideAdsView() {
        rel_ad_layout = findViewById(R.id.ad_layout);
        rel_ad_layout.setVisibility(View.GONE);
    }

    private void LoadInterstitial() {
        try {
            interstitial_adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(this, GlobalConstants.ad_interstitial_id, interstitial_adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            // The ad_mob_interstitial reference stays null until
                            // an ad is loaded.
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

    private void DisplayInterstitialAd() {
        if (ad_mob_interstitial != null) {
            ad_mob_interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                    ad_mob_interstitial = null;
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    BackScreen();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when fullscreen content failed to show.
                }
            });
        }
        ad_mob_interstitial.show(Vehical_Fragment.this);
    }

    public void BackScreen() {
        finish();
    }
}
