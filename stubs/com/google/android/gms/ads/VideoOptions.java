// Stand-in for the Google Mobile Ads SDK's VideoOptions: how video ads play. Blank ads have no
// video, so the options change nothing.
package com.google.android.gms.ads;

public final class VideoOptions {

    public static final class Builder {

        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
