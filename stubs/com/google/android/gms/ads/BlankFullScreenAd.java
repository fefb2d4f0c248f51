// Stand-in base for the Google Mobile Ads SDK's full-screen ads (interstitial, Ad Manager
// interstitial, app open). There is no network: a load always succeeds with a blank ad, and show
// reports the ad shown and then dismissed. Every report is posted on the main thread.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public abstract class BlankFullScreenAd {

    private FullScreenContentCallback fullScreenContentCallback;

    protected BlankFullScreenAd() {
    }

    /** Posts the loaded ad to the callback on the main thread. */
    protected static <A> void deliverLoaded(AdLoadCallback<A> callback, A ad) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(ad));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public void show(Activity activity) {
        FullScreenContentCallback callback = fullScreenContentCallback;
        if (callback == null) {
            return;
        }
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(callback::onAdShowedFullScreenContent);
        mainHandler.post(callback::onAdDismissedFullScreenContent);
    }
}
