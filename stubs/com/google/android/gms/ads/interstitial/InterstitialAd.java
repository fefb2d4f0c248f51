// Stand-in for the Google Mobile Ads SDK's InterstitialAd: loading always succeeds with a blank
// ad (see BlankFullScreenAd).
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.BlankFullScreenAd;

public class InterstitialAd extends BlankFullScreenAd {

    protected InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest,
            InterstitialAdLoadCallback callback) {
        deliverLoaded(callback, new InterstitialAd());
    }
}
