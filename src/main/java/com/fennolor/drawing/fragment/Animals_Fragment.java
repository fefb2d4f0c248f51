/*
 * Shows the line drawings bundled under the "animals" assets folder as a three-column grid, with a
 * gallery tile first, and passes the chosen image to CameraEditorActivity. A bundled tile and a
 * gallery pick, which returns through onActivityResult, both store the choice in SelectedImagePath
 * and then call TraceDrawingScreen, so that field is always written just before the launch. On
 * every resume AdProcess either loads a fresh adaptive banner into the ad_layout container or
 * hides that container. LoadInterstitial and DisplayInterstitialAd are a separate pair that share
 * ad_mob_interstitial: the first fills it asynchronously, and the second shows it and finishes the
 * activity when the ad is dismissed.
 */
package com.fennolor.drawing.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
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

public class Animals_Fragment extends AppCompatActivity {

    RecyclerView rv_drawing_animal;
    /**
     * Index 0 holds the "Gallery" entry and each later index holds one asset path, so adapter
     * positions map directly onto this list.
     */
    ArrayList<String> drawing_list = new ArrayList<>();
    DrawingListAdapter mAdapter;
    /**
     * Written by a tile click or by onActivityResult right before TraceDrawingScreen reads it.
     */
    String SelectedImagePath;

    AdRequest banner_adRequest,interstitial_adRequest;
    RelativeLayout rel_ad_layout;
    /**
     * Kept across resumes so the next LoadBannerAd can detach and destroy the previous banner.
     */
    AdView mAdView;
    /**
     * Null until a load succeeds, and set back to null after a failed load or once the ad has been
     * shown.
     */
    public InterstitialAd ad_mob_interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_animal);

        rv_drawing_animal = findViewById(R.id.mRecyclerview);
        // Assigned before the adapter is built, so the adapter and the click handler below share
        // this same list instance.
        drawing_list = addAssetsImages("animals");
        GridLayoutManager layoutManager = new GridLayoutManager(Animals_Fragment.this, 3);
        // The grid's own size does not depend on its items, so RecyclerView can skip a full
        // relayout when items change.
        rv_drawing_animal.setHasFixedSize(true);
        rv_drawing_animal.setLayoutManager(layoutManager);

        mAdapter = new DrawingListAdapter(Animals_Fragment.this,drawing_list) {
            @Override
            public void onDrawingListClickItem(int position, View view) {
                // This is a static shared across screens, so after a launch it holds the category
                // of the last tile opened.
                AppConstant.str_name="animals";
                // A position indexes the list directly, so position 1 is the first asset, because
                // index 0 is the gallery entry.
                SelectedImagePath = drawing_list.get(position);
                TraceDrawingScreen();
            }

            @Override
            public void onGalleryClickItem(int position, View view) {
                // The picked image comes back later through onActivityResult, so nothing else
                // happens here.
                ImagePicker.with(Animals_Fragment.this)
                        .galleryOnly()
                        .start();
            }
        };
        rv_drawing_animal.setAdapter(mAdapter);
    }

    public ArrayList<String> addAssetsImages(String assetName) {
        ArrayList<String> pathList = new ArrayList<>();
        try {
            // first entry is the gallery picker tile
            pathList.add("Gallery");
            // Each listed name is prefixed with its folder: an asset "cat.png" becomes
            // "animals/cat.png", since File.separator is "/" on Android.
            for (String images : Animals_Fragment.this.getAssets().list(assetName)) {
                pathList.add(assetName + File.separator + images);
                Log.e("pathList item", assetName + File.separator + images);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return pathList;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any RESULT_OK is handled as a gallery pick; the
        // image picker is the only activity started for a result here. A cancelled pick does
        // nothing.
        if (resultCode == Activity.RESULT_OK) {
            Uri mImageuri = data.getData();
            // Turns the returned Uri into the path string that is passed on as ImagePath.
            SelectedImagePath = AppConstant.getRealPathFromURI_API19(Animals_Fragment.this,mImageuri);
            TraceDrawingScreen();
        }
    }

    private void TraceDrawingScreen() {
        Intent i = new Intent(Animals_Fragment.this, CameraEditorActivity.class);
        // The value is either an asset-relative path or the resolved gallery path, and any reader
        // of the extra must use the same "ImagePath" key.
        i.putExtra("ImagePath",SelectedImagePath);
        startActivity(i);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so coming back from the editor reloads or
        // hides the banner based on current connectivity.
        AdProcess();
    }

    private void  LoadBannerAd(){
        rel_ad_layout = findViewById(R.id.ad_layout);
        // Made visible again here because HideAdsView may have set it to GONE on an earlier
        // resume.
        rel_ad_layout.setVisibility(View.VISIBLE);

        banner_adRequest = new AdRequest.Builder().build();
        // A resume replaces the banner of the one before, so banners don't pile up.
        if (mAdView != null) {
            rel_ad_layout.removeView(mAdView);
            mAdView.destroy();
        }
        mAdView = new AdView(this);
        // The Mobile Ads SDK needs the size and ad unit id set before loadAd is called on an
        // AdView built in code.
        mAdView.setAdSize(getAdSize());
        mAdView.setAdUnitId(GlobalConstants.ad_banner_id);
        mAdView.loadAd(banner_adRequest);

        rel_ad_layout.addView(mAdView);

    }

    private AdSize getAdSize() {
        // Before Android R, the pixel width is converted to dp: 1080 px at density 2.75 gives
        // 392.7, which the cast truncates to 392. From R on, the configuration's screenWidthDp is
        // used instead of the default-display API, which is deprecated there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;

            int adWidth = (int) (widthPixels / density);
            // For an anchored adaptive banner, the SDK chooses the height for the given dp width
            // in the current orientation.
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        } else {
            int adWidth = getResources().getConfiguration().screenWidthDp;
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        }
    }

    private void AdProcess(){
        if(GlobalConstants.isOnline(this)){
            // The flag defaults to false, so the banner stays hidden unless a true value was
            // stored, even when the device is online.
            if(FastSave.getInstance().getBoolean("install_from_google_play",false)){
                LoadBannerAd();
            }else{
                HideAdsView();
            }
        }else{
            HideAdsView();
        }
    }

    private void HideAdsView(){
        rel_ad_layout = findViewById(R.id.ad_layout);
        // GONE rather than INVISIBLE, so the empty container takes up no layout space.
        rel_ad_layout.setVisibility(View.GONE);
    }

    private  void LoadInterstitial() {
        try {
            interstitial_adRequest  = new AdRequest.Builder().build();
            // Loading is asynchronous: the field changes only when a callback fires, so it is
            // still unchanged right after this call returns.
            InterstitialAd.load(this,  GlobalConstants.ad_interstitial_id, interstitial_adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    ad_mob_interstitial = interstitialAd;
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    ad_mob_interstitial = null;
                }
            });
        }catch (Exception e){
            // Any exception thrown while starting the load is printed, and ad_mob_interstitial is
            // left as it was.
            e.printStackTrace();
        }
    }

    private void DisplayInterstitialAd(){
        if (ad_mob_interstitial != null) {
            ad_mob_interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                // Dismissing the ad closes this activity through BackScreen.
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    BackScreen();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when fullscreen content failed to show.
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                    // Make sure to set your reference to null so you don't
                    // show it a second time.
                    ad_mob_interstitial = null;
                }
            });
        }
        ad_mob_interstitial.show(this);
    }

    public void BackScreen() {
        // Finishes the activity and returns to whatever screen is below it in the back stack.
        finish();
    }

}
