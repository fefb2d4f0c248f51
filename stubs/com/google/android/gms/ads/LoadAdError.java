// Stand-in for the Google Mobile Ads SDK's LoadAdError: the error a failed ad load reports. Loads
// never fail here, so it carries nothing.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
