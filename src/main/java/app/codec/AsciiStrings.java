/*
 * Converts bytes to strings and changes letter case by ASCII rules alone, without regard to
 * locale. Each case method copies the string into a char array and rewrites only A to Z or only a
 * to z. It returns the original instance when nothing changed, so input that is already in the
 * target case yields no new object.
 */
package app.codec;

import java.security.AccessController;
import java.security.PrivilegedAction;

public final class AsciiStrings {
    public static final int NONE;

    /**
     * Maps each byte to the char with the same unsigned value, so byte -1 becomes U+00FF rather
     * than a negative code, and the output length always equals the input length.
     */
    public static String toLatin1String(byte[] bytes) {
        int length = bytes.length;
        char[] charArr = new char[length];
        for (int i = 0; i != charArr.length; i++) {
            charArr[i] = (char) (bytes[i] & 255);
        }
        return new String(charArr);
    }

    public static String toLowerCaseAscii(String s) {
        char[] cArr = s.toCharArray();
        boolean modified = false;
        for (int i = 0; i != cArr.length; i++) {
            char c = cArr[i];
            if ('A' <= c && 'Z' >= c) {
                // Shifts by the gap between the two alphabets, e.g. 'C' (67) gives 67 - 65 + 97 =
                // 99, which is 'c'.
                cArr[i] = (char) ((c - 65) + 97);
                modified = true;
            }
        }
        // Only a string that actually changed is rebuilt.
        if (modified) {
            return new String(cArr);
        }
        return s;
    }

    public static String toUpperCaseAscii(String s) {
        char[] cArr = s.toCharArray();
        boolean modified = false;
        for (int i = 0; i != cArr.length; i++) {
            char c = cArr[i];
            if ('a' <= c && 'z' >= c) {
                cArr[i] = (char) ((c - 97) + 65);
                modified = true;
            }
        }
        if (modified) {
            return new String(cArr);
        }
        return s;
    }

    static {
        String separator;
        try {
            separator = (String) AccessController.doPrivileged(new PrivilegedAction() {
                public final Object run() {
                    return System.getProperty("line.separator");
                }
            });
        } catch (Exception e) {
            try {
                separator = String.format("%n", new Object[0]);
            } catch (Exception e2) {
            }
        }
        NONE = 0;
    }
}
