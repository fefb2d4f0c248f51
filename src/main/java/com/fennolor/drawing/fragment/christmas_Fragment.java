/*
 * Lists the drawing templates from the "christmas" assets folder in a three-column grid and opens
 * CameraEditorActivity with whichever image the user picks, either a template or a photo from the
 * gallery. Both paths store the choice in SelectedImagePath and then call TraceDrawingScreen,
 * which passes it on as the "ImagePath" extra. On every resume AdProcess decides whether the
 * bottom ad_layout shows a new adaptive banner or is hidden, based on connectivity and a saved
 * "install_from_google_play" flag.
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

public class christmas_Fragment extends AppCompatActivity {
    RecyclerView rv_christmas;
    /**
     * Replaced in onCreate by the list from addAssetsImages, so the first element is the "Gallery"
     * placeholder and the asset paths follow.
     */
    ArrayList<String> christmas_list = new ArrayList<>();
    DrawingListAdapter mAdapter;
    /**
     * Shared by the template click and the gallery result, and read by TraceDrawingScreen when it
     * builds the intent.
     */
    String SelectedImagePath;
    AdRequest interstitial_adRequest, banner_adRequest;
    InterstitialAd ad_mob_interstitial;
    RelativeLayout rel_ad_layout;
    AdView ad_view;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.christmas_fragment);
        rv_christmas = findViewById(R.id.rv_christmas);
        // A folder holding a.png and b.png gives ["Gallery", "christmas/a.png",
        // "christmas/b.png"].
        christmas_list = addAssetsImages("christmas");
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rv_christmas.setHasFixedSize(true);
        rv_christmas.setLayoutManager(gridLayoutManager);
        // The adapter gets the same list object that the click handler indexes below, so adapter
        // positions and list indexes refer to the same entries.
        mAdapter = new DrawingListAdapter(this, christmas_list) {
            @Override
            public void onDrawingListClickItem(int position, View view) {

                // Records the category in a static field of AppConstant before the editor opens.
                AppConstant.str_name= "christmas";
                // The position indexes christmas_list directly, so index 0 is the "Gallery"
                // string, not an asset path.
                SelectedImagePath = christmas_list.get(position);
                TraceDrawingScreen();
            }
            @Override
            public void onGalleryClickItem(int position, View view) {

                // The pick result comes back through onActivityResult, not through this callback.
                ImagePicker.with(christmas_Fragment.this).galleryOnly().start();
            }
        };
        rv_christmas.setAdapter(mAdapter);


    }

    /**
     * Builds the grid's data: a "Gallery" entry followed by one relative asset path per file in
     * folderName, in the order AssetManager.list returns them.
     */
    public ArrayList<String> addAssetsImages(String folderName) {
        ArrayList<String> pathList = new ArrayList<>();
        try {
            // First entry is the gallery picker tile
            pathList.add("Gallery");
            // Entries are folder-relative, so each path is prefixed with the folder name so it can
            // be opened from the asset root.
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

        // requestCode is not checked, so any successful result is treated as a picked image and
        // its URI is resolved to a file path.
        if (resultCode == Activity.RESULT_OK) {

            SelectedImagePath = AppConstant.getRealPathFromURI_API19(this, data.getData());
            TraceDrawingScreen();
        }
    }
    /**
     * Opens the editor on SelectedImagePath, which is either an asset-relative path or a file path
     * from the gallery.
     */
    private void TraceDrawingScreen() {
        Intent intent = new Intent(christmas_Fragment.this, CameraEditorActivity.class);
        intent.putExtra("ImagePath", SelectedImagePath);
        startActivity(intent);
    }
    @Override
    public void onResume() {
        super.onResume();

        AdProcess();
    }
    /**
     * Shows the ad container and fills it with a fresh adaptive banner sized to the current screen
     * width.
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
     * Adaptive banner width is given in dp, so both branches pass the screen width in dp.
     */
    private AdSize getAdSize() {
        // On API 30 and later the configuration already holds the width in dp; older versions use
        // the deprecated Display metrics.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return  AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, getResources().getConfiguration().screenWidthDp);
        } else {
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;

            // Converts pixels to dp and truncates, e.g. 1080 px at density 2.75 gives 392.7, so
            // 392 dp.
            int adWidth = (int) (widthPixels / density);
           return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        }
    }

    /**
     * A banner is loaded only when the device is online and the saved flag is true; every other
     * case hides the container.
     */
    private void AdProcess() {
        if (!GlobalConstants.isOnline(this)) {
            HideAdsView();
        } else {

            // If the flag has never been saved, the default false applies and the ads stay hidden.
            if (FastSave.getInstance().getBoolean("install_from_google_play", false)) {

                LoadBannerAd();
            } else {
                HideAdsView();
            }

        }
    }

    private void HideAdsView() {

        // The view is looked up here as well, because this can run before LoadBannerAd has ever
        // set rel_ad_layout.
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
     * Closes this activity and returns to the screen that started it.
     */
    public void BackScreen() {
        finish();

    }
}
