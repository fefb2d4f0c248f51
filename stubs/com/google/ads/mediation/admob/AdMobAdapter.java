// Stand-in for the Google Mobile Ads SDK's AdMobAdapter: the class that keys the AdMob network's
// extras bundle (such as "npa") in an AdRequest.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
