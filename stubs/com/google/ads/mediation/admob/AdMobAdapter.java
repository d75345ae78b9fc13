// Stand-in for the AdMob mediation adapter class of Google Mobile Ads (not on Maven Central). Only used as
// the key of a request's extras bundle.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
    private AdMobAdapter() {
    }
}
