// Stand-in for the Google Mobile Ads SDK's AdError: what a full-screen ad that fails to show
// reports. No ad fails here, so it carries nothing.
package com.google.android.gms.ads;

public class AdError {
}
