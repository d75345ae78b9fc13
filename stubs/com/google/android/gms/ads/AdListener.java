// Stand-in for Google Mobile Ads' AdListener (the SDK is not on Maven Central).
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
