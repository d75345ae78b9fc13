// Stand-in for Google Mobile Ads' LoadAdError (the SDK is not on Maven Central). The stand-in never fails a load.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
