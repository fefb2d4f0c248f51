// Stand-in for the Google Mobile Ads SDK's AdManagerAdRequest: an empty Ad Manager request,
// usable wherever an AdRequest is.
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.AdRequest;

public class AdManagerAdRequest extends AdRequest {

    protected AdManagerAdRequest() {
    }

    public static class Builder {

        public AdManagerAdRequest build() {
            return new AdManagerAdRequest();
        }
    }
}
