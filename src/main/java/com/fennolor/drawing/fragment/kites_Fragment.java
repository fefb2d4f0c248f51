/*
 * Shows a three-column grid of kite drawing templates read from the "kite" assets folder and
 * launches CameraEditorActivity with the chosen image. A tap on a template stores its asset path,
 * a gallery pick stores the resolved file path, and both go through TraceDrawingScreen, which
 * sends SelectedImagePath as the "ImagePath" extra. Each onResume runs AdProcess, which either
 * hides the ad_layout container or replaces its banner with a freshly loaded adaptive one,
 * depending on connectivity and the stored "install_from_google_play" flag.
 */
package com.fennolor.drawing.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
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

public class kites_Fragment extends AppCompatActivity {
    RecyclerView rv_kite;
    /**
     * Replaced in onCreate by addAssetsImages("kite"), so element 0 is the "Gallery" placeholder
     * and template paths follow.
     */
    ArrayList<String> kite_list = new ArrayList<>();
    DrawingListAdapter mAdapter;
    /**
     * Written by both the template click and the gallery result, then read by TraceDrawingScreen.
     */
    String SelectedImagePath;
    AdRequest interstitial_adRequest, banner_adRequest;
    public InterstitialAd ad_mob_interstitial;
    RelativeLayout rel_ad_layout;
    AdView ad_view;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_kites);
        rv_kite = findViewById(R.id.rv_kite);
        // A folder holding k1.png gives ["Gallery", "kite/k1.png"].
        kite_list  = addAssetsImages("kite");
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rv_kite.setHasFixedSize(true);
        rv_kite.setLayoutManager(gridLayoutManager);
        // The adapter shares kite_list with the click handler, so a clicked position maps straight
        // to a list index.
        mAdapter = new DrawingListAdapter(this, kite_list) {
            @Override
            public void onDrawingListClickItem(int position, View view) {

                // Stores the category name in a static field of AppConstant before the editor
                // starts.
                AppConstant.str_name= "kite";
                // Position 0 of kite_list holds the "Gallery" string rather than an asset path.
                SelectedImagePath = kite_list.get(position);
                TraceDrawingScreen();
            }
            @Override
            public void onGalleryClickItem(int position, View view) {

                // The chosen image arrives later in onActivityResult.
                ImagePicker.with(kites_Fragment.this).galleryOnly().start();
            }
        };
        rv_kite.setAdapter(mAdapter);

    }

    /**
     * Returns "Gallery" followed by folderName/fileName for each asset file, in AssetManager.list
     * order.
     */
    public ArrayList<String> addAssetsImages(String folderName) {
        ArrayList<String> pathList = new ArrayList<>();
        try {
            // First entry is the gallery picker tile
            pathList.add("Gallery");
            for (String fileName : getAssets().list(folderName)) {

                pathList.add(folderName + File.separator + fileName);
                Log.e("pathList item", folderName + File.separator + fileName);
            }
            return pathList;
        } catch (IOException e) {
            e.printStackTrace();
            return pathList;
        }
    }
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any RESULT_OK is handled as an image pick regardless of requestCode, and its URI is
        // turned into a file path.
        if (resultCode == Activity.RESULT_OK) {

            SelectedImagePath = AppConstant.getRealPathFromURI_API19(this, data.getData());
            TraceDrawingScreen();
        }
    }
    /**
     * Starts the editor with SelectedImagePath, an asset-relative path for templates or a file
     * path for gallery picks.
     */
    private void TraceDrawingScreen() {
        Intent intent = new Intent(kites_Fragment.this, CameraEditorActivity.class);
        intent.putExtra("ImagePath", SelectedImagePath);
        startActivity(intent);
    }
    @Override
    public void onResume() {
        super.onResume();

        AdProcess();
    }
    /**
     * Makes ad_layout visible and swaps in a new adaptive banner for the current width.
     */
    private void LoadBannerAd() {

        rel_ad_layout = findViewById(R.id.ad_layout);
        rel_ad_layout.setVisibility(View.VISIBLE);

        banner_adRequest = new AdRequest.Builder().build();
        // A resume replaces the banner of the one before, so banners don't pile up.
        if (ad_view != null) {
            rel_ad_layout.removeView(ad_view);
            ad_view.destroy();
        }
        ad_view = new AdView(this);
        ad_view.setAdSize(getAdSize());
        ad_view.setAdUnitId(GlobalConstants.ad_banner_id);
        ad_view.loadAd(banner_adRequest);
        rel_ad_layout.addView(ad_view);

    }


    /**
     * Both branches give the adaptive banner API the screen width in dp.
     */
    private AdSize getAdSize() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // From API 30 the width in dp comes straight from the configuration; earlier versions
            // derive it from Display metrics.
            return  AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, getResources().getConfiguration().screenWidthDp);
        } else {
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;

            // Pixels divided by density, truncated: 1440 px at density 3.5 gives 411.4, so 411 dp.
            int adWidth = (int) (widthPixels / density);
           return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        }
    }

    /**
     * The banner appears only when online and the saved flag is true; otherwise the container is
     * hidden.
     */
    private void AdProcess() {
        if (!GlobalConstants.isOnline(this)) {
            HideAdsView();
        } else {

            // If the key is absent, the default false hides the ads.
            if (FastSave.getInstance().getBoolean("install_from_google_play", false)) {

                LoadBannerAd();
            } else {
                HideAdsView();
            }

        }
    }

    private void HideAdsView() {

        // Looked up again because this may run before any banner has been loaded.
        rel_ad_layout = findViewById(R.id.ad_layout);
        rel_ad_layout.setVisibility(View.GONE);
    }

    private void LoadInterstitial() {

        try {
            interstitial_adRequest = new AdRequest.Builder().build();

            InterstitialAd.load(this, GlobalConstants.ad_interstitial_id, interstitial_adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitial) {
                            ad_mob_interstitial = interstitial;
                        }
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            ad_mob_interstitial = null;
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void DisplayInterstitialAd() {

        // Shows the ad if one has been loaded.
        if (ad_mob_interstitial != null) {
            ad_mob_interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    BackScreen();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {

                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                    ad_mob_interstitial = null;
                }
            });
            ad_mob_interstitial.show(this);
        }

    }

    /**
     * Ends this activity and returns to the previous screen.
     */
    public void BackScreen() {
        finish();

    }
}
