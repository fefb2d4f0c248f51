// Stand-in for the Google Mobile Ads SDK's AdManagerInterstitialAd: loading always succeeds with a
// blank ad (see BlankFullScreenAd).
package com.google.android.gms.ads.admanager;

import android.content.Context;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public class AdManagerInterstitialAd extends InterstitialAd {

    protected AdManagerInterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdManagerAdRequest adRequest,
            AdManagerInterstitialAdLoadCallback callback) {
        deliverLoaded(callback, new AdManagerInterstitialAd());
    }
}
