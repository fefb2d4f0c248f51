// Stand-in for the Google Mobile Ads SDK's AdListener: hears about an ad loader's failures.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
