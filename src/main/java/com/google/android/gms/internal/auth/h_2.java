package com.google.android.gms.internal.auth;

/**
 * The app's own string-building helpers that R8 merged into a Google auth class name; the app
 * calls them under this name.
 */
public final class h_2 {
    private h_2() {
    }

    /** Appends first and then second to builder and returns the whole text. */
    public static String f(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /** A new builder that starts with text. */
    public static StringBuilder g(String text) {
        return new StringBuilder(text);
    }
}
