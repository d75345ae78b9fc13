package ii;

import java.util.List;

import kotlin.text.StringsKt;

/** Kotlin's StringsKt under the name the decompiled code calls. */
public final class h_2 {
    private h_2() {
    }

    public static boolean L(CharSequence text, CharSequence other) {
        return StringsKt.contains(text, other, false);
    }

    public static int N(int startIndex, CharSequence text, String string, boolean ignoreCase) {
        return StringsKt.indexOf(text, string, startIndex, ignoreCase);
    }

    /** lastIndexOf with its default start and case; mask 6 marks those defaults. */
    public static int Q(CharSequence text, String string, int mask) {
        return StringsKt.lastIndexOf(text, string, StringsKt.getLastIndex(text), false);
    }

    public static List<String> T(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static CharSequence W(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static CharSequence X(CharSequence text) {
        return StringsKt.trim(text);
    }
}
