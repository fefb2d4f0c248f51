// Stand-in for the Google Mobile Ads SDK's AdLoadCallback: the shared shape of the load callbacks
// of full-screen ads. Both methods do nothing unless overridden.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<A> {

    public void onAdLoaded(A ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
