package com.google.android.gms.internal.ads;

import android.content.SharedPreferences;

/**
 * The app's own small helpers that R8 merged into a Google Mobile Ads class name; the app calls them
 * under this name (PrefsWriter.putBoolean is the same g).
 */
public final class p9_2 {
    private p9_2() {
    }

    /** Stores one boolean in the given preferences (apply, asynchronous write). */
    public static void g(SharedPreferences preferences, String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /** One step of a data-class hashCode: (hash + value.hashCode()) * multiplier; null hashes as 0. */
    public static int c(String value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
