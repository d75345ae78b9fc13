package app.util;

import android.content.SharedPreferences;

import ci.f_2;

/**
 * This class has its own preferences field, apart from PrefsManager.sharedPreferences. PrefsManager.init
 * does not set it, and each read throws while it is null.
 */
public final class SharedPrefsReader {
    public static SharedPreferences preferences;

    public static boolean getBoolean(String key, boolean z) {
        SharedPreferences sharedPreferences = preferences;
        if (sharedPreferences != null) {
            return sharedPreferences.getBoolean(key, z);
        }
        f_2.h("sharedPreferences");
        throw null;
    }

    public static String getString(String key, String defaultValue) {
        SharedPreferences sharedPreferences = preferences;
        if (sharedPreferences != null) {
            return sharedPreferences.getString(key, defaultValue);
        }
        f_2.h("sharedPreferences");
        throw null;
    }
}
