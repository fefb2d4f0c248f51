/*
 * Shows the fruit drawing templates stored in the app's "fruit" asset folder as a three-column
 * grid, with a gallery tile first. Picking a template, or an image returned by the gallery picker,
 * stores a path in SelectedImagePath, and TraceDrawingScreen then opens CameraEditorActivity with
 * it. On every resume the activity decides whether to show the banner area, based on connectivity
 * and a saved install flag. An interstitial can be loaded into ad_mob_interstitial; once it is
 * shown and dismissed, the activity finishes.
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

public class Fruits_Fragment extends AppCompatActivity {
    DrawingListAdapter mAdapter;
    /**
     * Holds the interstitial delivered by LoadInterstitial. It is set asynchronously in the load
     * callback and cleared when loading fails or the ad appears on screen.
     */
    public InterstitialAd ad_mob_interstitial;
    RelativeLayout rel_ad_layout;
    AdView mAdView;
    AdRequest banner_adRequest;
    AdRequest interstitial_adRequest;
    RecyclerView rv_drawing_fruits;
    /**
     * Path handed to the editor: an asset-relative path for a template, or the resolved file path
     * for a gallery pick.
     */
    String SelectedImagePath;
    /**
     * Tile entries in grid order. onCreate replaces this with the result of addAssetsImages, so
     * index 0 is the gallery marker.
     */
    ArrayList<String> drawing_list = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_fruits);

        rv_drawing_fruits=findViewById(R.id.mRecyclerview);
        // The list is built before the adapter because the adapter and the click handler below
        // read this same list, keeping positions aligned.
        drawing_list=addAssetsImages("fruit");
        GridLayoutManager mLayoutManager=new GridLayoutManager(this,3);
        // The grid's own size doesn't depend on its content, so RecyclerView can skip a full
        // relayout when items change.
        rv_drawing_fruits.setHasFixedSize(true);
        rv_drawing_fruits.setLayoutManager(mLayoutManager);

        mAdapter=new DrawingListAdapter(this,drawing_list) {
            @Override
            public void onDrawingListClickItem(int position, View view) {
                // Records the category in a static field of AppConstant before the editor is
                // started.
                AppConstant.str_name="fruit";
                // position indexes the same list the adapter was given, so it maps straight to the
                // tapped tile's asset path.
                SelectedImagePath = drawing_list.get(position);
                TraceDrawingScreen();
            }

            @Override
            public void onGalleryClickItem(int position, View view) {
                // The chosen image comes back through onActivityResult, not here.
                ImagePicker.with(Fruits_Fragment.this).galleryOnly()
                        .start();
            }

        };
        rv_drawing_fruits.setAdapter(mAdapter);

    }

    /**
     * Returns the gallery marker followed by one entry per file in the given asset folder, each
     * built as folder, separator and name; a file a.png under fruit becomes fruit/a.png. The
     * marker is added before the listing, so a listing that throws still returns a one-element
     * list holding only the gallery entry.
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
        // requestCode isn't checked because the image picker is the only activity started for a
        // result here. A cancelled pick opens nothing and leaves SelectedImagePath as it was.
        if (resultCode == RESULT_OK) {
            SelectedImagePath = AppConstant.getRealPathFromURI_API19(this, data.getData());
            TraceDrawingScreen();
        }
    }

    /**
     * Sends the current SelectedImagePath under the ImagePath extra, so callers must set the path
     * first.
     */
    private void TraceDrawingScreen() {
        Intent intent=new Intent(Fruits_Fragment.this, CameraEditorActivity.class);
        intent.putExtra("ImagePath",SelectedImagePath);
        startActivity(intent);
    }


    /**
     * Runs on every resume, not only after onCreate, so returning from the editor re-checks
     * whether ads are shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        AdProcess();
    }

    /**
     * Makes the ad area visible again, since an earlier resume may have hidden it, then attaches a
     * freshly sized banner and starts its load.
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
     * Returns an anchored adaptive banner size for the screen width in dp. On API 30 and later the
     * width comes from the configuration. Before that it is pixels divided by density: 1080 px at
     * density 2.75 gives 392.7, and the cast cuts it to 392 dp.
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
     * The banner appears only when the device is online and the saved install flag is true. A flag
     * that was never saved reads as false and hides it.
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
        // The layout is looked up again because this can run before LoadBannerAd has ever set the
        // field. GONE also frees the space the area took.
        rel_ad_layout = findViewById(R.id.ad_layout);
        rel_ad_layout.setVisibility(View.GONE);
    }

   /* About InterstitialAds method */

    private void LoadInterstitial() {
        // Loading is asynchronous, so the field changes later in one of the callbacks, not on
        // return from this method.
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
     * Registers callbacks before showing the ad. Dismissal finishes the activity through
     * BackScreen, and the reference is dropped as soon as the ad appears, so a used ad isn't kept.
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
     * Ends this activity, returning to the screen below it on the back stack.
     */
    public void BackScreen() {
        finish();
    }


}
