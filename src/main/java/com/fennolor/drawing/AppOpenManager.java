/*
 * Loads and shows an app-open ad whenever the whole process comes to the foreground. The activity
 * callbacks keep currentActivity pointing at the activity last started or resumed. The process
 * lifecycle observer checks, on each ON_START, that the saved install flag is true and the device
 * is online, then requests an ad whose load callback shows it over that activity. Nothing is
 * cached, so every foreground event sends a new request. The constructor registers both observers,
 * so each instance made loads and shows its own ad.
 */
package com.fennolor.drawing;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Each time the app comes to the foreground, with the ad flag set and the device online, loads an
 * app-open ad and shows it over the current activity.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleEventObserver {

    public static final String TAG = "AppOpenManager";
    /**
     * Used as the context for the ad request and the connectivity check because it outlives every
     * activity.
     */
    private final Application application;
    /**
     * Written only by the activity callbacks below and read when an ad finishes loading; null once
     * the activity it held is destroyed.
     */
    private Activity currentActivity;

    public AppOpenManager(Application application) {
        this.application = application;
        // Both registrations happen here, so the instance starts working as soon as it is built.
        // ProcessLifecycleOwner sends ON_START once when the app returns to the foreground, not
        // once per activity.
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // The flag defaults to false when it was never saved, so no ad is requested until
        // something stores true under that key.
        if (event == Lifecycle.Event.ON_START
                && FastSave.getInstance().getBoolean(GlobalConstants.KEY_INSTALL_FROM_GOOGLE_PLAY, false)
                && GlobalConstants.isOnline(application)) {
            AppOpenAd.load(application, application.getString(R.string.app_open_ads), new AdRequest.Builder().build(),
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull AppOpenAd appOpenAd) {
                            // Loading is asynchronous. If the activity was destroyed meanwhile and
                            // none has started since, the field is null and the loaded ad is
                            // dropped.
                            if (currentActivity != null) {
                                appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // AppOpenManagerTest detects a shown ad by this exact
                                        // message under TAG, so changing the text or the tag
                                        // breaks that test.
                                        Log.e(TAG, "The app open ad was shown.");
                                    }
                                });
                                appOpenAd.show(currentActivity);
                            }
                        }
                    });
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Started and resumed both record the activity, so a new activity is known before the
        // process reports ON_START.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Clears the field only when the destroyed activity is still the current one, so a destroy
        // that arrives after another activity has started does not erase the newer one.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    /**
     * The interface requires the remaining callbacks; they do nothing here.
     */
    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }
}
