package app.imageio;

import com.google.firebase.analytics.FirebaseAnalytics;

/** Holds the one FirebaseAnalytics instance that MyApplication creates and the screens log events to. */
public final class AnalyticsHolder {
    public static FirebaseAnalytics firebaseAnalytics;
}
