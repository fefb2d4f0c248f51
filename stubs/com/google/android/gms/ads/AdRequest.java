// Stand-in for the Google Mobile Ads SDK's AdRequest: a request made by its Builder, carrying the
// network extras bundles it was given.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class AdRequest {

    private final Map<Class<?>, Bundle> networkExtras = new HashMap<>();

    protected AdRequest() {
    }

    /** The extras bundle given for this ad network adapter, or null. */
    public Bundle getNetworkExtrasBundle(Class<?> adapterClass) {
        return networkExtras.get(adapterClass);
    }

    public static class Builder {

        private final Map<Class<?>, Bundle> networkExtras = new HashMap<>();

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            networkExtras.put(adapterClass, extras);
            return this;
        }

        public AdRequest build() {
            AdRequest request = new AdRequest();
            request.networkExtras.putAll(networkExtras);
            return request;
        }
    }
}
