// Stand-in for the Google Mobile Ads SDK's InitializationStatus: an empty status handed to the
// completion listener.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
