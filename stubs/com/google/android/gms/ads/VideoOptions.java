// Stand-in for Google Mobile Ads' VideoOptions (the SDK is not on Maven Central).
package com.google.android.gms.ads;

public final class VideoOptions {
    private VideoOptions() {
    }

    public static final class Builder {
        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
