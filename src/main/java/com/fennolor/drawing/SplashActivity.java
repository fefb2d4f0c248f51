/*
 * Shows a launch screen and then opens FirstActivity, either after a fixed 5 s delay or through an
 * AdMob interstitial, depending on the FastSave flag "install_from_google_play". In the ad branch,
 * three paths compete to move on: a 15 s timeout, a 3 s fallback after a failed load, and a
 * successful load that opens FirstActivity underneath and shows the ad. The is_ad_show field
 * decides which path acts: each one checks it and clears it, so only the first to run starts
 * FirstActivity. Back exits the whole process.
 */
package com.fennolor.drawing;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class SplashActivity extends AppCompatActivity {
    /**
     * True only while waiting for an interstitial. NextScreen, NextScreenWithoutFinish and the
     * load callback clear it, so later timers find it false and do nothing.
     */
    boolean is_ad_show = false;
    Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // The empty listener means nothing waits for initialization; the interstitial load begins
        // right after.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        InitialProcess();
    }

    private void InitialProcess() {
        if (FastSave.getInstance().getBoolean("install_from_google_play", false)) {
            // Example: if the load fails at 2 s, its 3 s fallback navigates at 5 s and clears the
            // flag, so this 15 s check does nothing. If no callback arrives, this timeout
            // navigates on its own.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                public void run() {
                    if (is_ad_show)
                        NextScreen();
                }
            }, 15000);
            // Sets is_ad_show to true synchronously. The timeout above is already scheduled but
            // can only run later on the main thread, so it always sees the flag set.
            LoadAdMobInterstitialAd();
        } else {
            ProcessWithoutAdsProcess();
        }
    }

    private void ProcessWithoutAdsProcess() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            public void run() {
                NextScreen();
            }
        }, 5000);
    }

    /*AdMob*/
    public InterstitialAd ad_mob_interstitial;
    AdRequest interstitial_adRequest;

    private void LoadAdMobInterstitialAd() {
        interstitial_adRequest = new AdRequest.Builder().build();
        is_ad_show = true;
        InterstitialAd.load(this, GlobalConstants.ad_interstitial_id, interstitial_adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        ad_mob_interstitial = interstitialAd;

                        if (is_ad_show) {
                            // If the app is in the background when the ad arrives, nothing happens
                            // here and is_ad_show stays true, so the 15 s timeout still moves on.
                            if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                    // FirstActivity starts first so it sits under the
                                    // interstitial; the splash stays alive until the ad's callback
                                    // finishes it.
                                    NextScreenWithoutFinish();
                                    is_ad_show = false;
                                    DisplayInterstitialAd();
                                    // Passing 0, 0 turns off the transition animation for the
                                    // FirstActivity launch behind the ad.
                                    overridePendingTransition(0, 0);
                            }
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        ad_mob_interstitial = null;

                        // Waits 3 s after a failed load. The flag check prevents a second
                        // FirstActivity if the 15 s timeout has already navigated.
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            public void run() {
                                if (is_ad_show)
                                NextScreen();
                            }
                        }, 3000);
                    }
                });
    }

    private void DisplayInterstitialAd() {
        if (ad_mob_interstitial != null) {
            ad_mob_interstitial
                    .setFullScreenContentCallback(
                            new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    Log.e("TAG", "The ad was dismissed.");
                                    finish();
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    Log.e("TAG", "The ad failed to show.");
                                    // FirstActivity already runs underneath, so the splash goes.
                                    finish();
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
     * Leaves the splash open so the interstitial can be shown from it; the ad callbacks finish it
     * later.
     */
    private void NextScreenWithoutFinish() {
        is_ad_show = false;
        Intent intent = new Intent(this, FirstActivity.class);
        startActivity(intent);
    }

    /**
     * Used by the timers. Finishing here removes the splash from the back stack, so back from
     * FirstActivity does not return to it.
     */
    private void NextScreen() {
        is_ad_show = false;
        Intent intent = new Intent(this, FirstActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes the activity; ExitApp then also ends the process.
        super.onBackPressed();
        ExitApp();
    }

    private void ExitApp() {
        // Sends the task to the background and then kills this process, which discards any handler
        // callbacks still pending.
        moveTaskToBack(true);
        finish();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }
}
