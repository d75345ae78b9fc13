/*
 * Keeps one SharedPreferences file, shared_prefs_key, in a static field used by every accessor.
 * init must run first: each getter and putter, finding the field null, calls f_2.h and then throws
 * null, so it never returns normally. isPreferencesInitialized lets callers test this beforehand,
 * and init keeps the first instance, ignoring later calls.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import ci.f_2;

import com.google.android.gms.internal.ads.p9_2;

public final class PrefsManager {
    public static SharedPreferences sharedPreferences;

    public static void init(Context context) {
        f_2.e("context", context);
        if (PrefsManager.sharedPreferences == null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("shared_prefs_key", Context
                    .MODE_PRIVATE);
            f_2.d("context.getSharedPrefere\u2026ODE_PRIVATE\n            )", sharedPreferences);
            PrefsManager.sharedPreferences = sharedPreferences;
        }
    }

    public static void putBoolean(String key, boolean value) {
        SharedPreferences preferences = PrefsManager.sharedPreferences;
        if (preferences == null) {
            f_2.h("sharedPreferences");
            throw null;
        }
        // The write is handed to p9_2.g with the preferences, key and value.
        p9_2.g(preferences, key, value);
    }

    public static void putString(String tag, String str) {
        f_2.e("saveValue", str);
        SharedPreferences sharedPreferences = PrefsManager.sharedPreferences;
        if (sharedPreferences == null) {
            f_2.h("sharedPreferences");
            throw null;
        }
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after this already sees the new string.
        sharedPreferences.edit().putString(tag, str).apply();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        SharedPreferences preferences = PrefsManager.sharedPreferences;
        if (preferences != null) {
            // An absent key yields the given default.
            defaultValue = preferences.getBoolean(key, defaultValue);
        }
        else {
            f_2.h("sharedPreferences");
            throw null;
        }
        return defaultValue;
    }

    public static int getInt(String key) {
        SharedPreferences preferences = PrefsManager.sharedPreferences;
        if (preferences != null) {
            // An absent key reads as 0, so a stored 0 cannot be told apart from a missing one.
            return preferences.getInt(key, 0);
        }
        else {
            f_2.h("sharedPreferences");
            throw null;
        }
    }

    public static String getString(String key, String defaultValue) {
        SharedPreferences preferences = PrefsManager.sharedPreferences;
        if (preferences != null) {
            // An absent key returns defaultValue unchanged, which may itself be null.
            defaultValue = preferences.getString(key, defaultValue);
        }
        else {
            f_2.h("sharedPreferences");
            throw null;
        }
        return defaultValue;
    }

    public static boolean isPreferencesInitialized() {
        return sharedPreferences != null;
    }

    /**
     * Arguments come value first, then key, the reverse of putString and putBoolean.
     */
    public static void putInt(int save, String key) {
        SharedPreferences preferences = PrefsManager.sharedPreferences;
        if (preferences == null) {
            f_2.h("sharedPreferences");
            throw null;
        }
        preferences.edit().putInt(key, save).apply();
    }
}
