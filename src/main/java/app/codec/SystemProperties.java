/*
 * Looks up configuration by name from three sources in order: security properties, then a
 * per-thread override map, then system properties, and the first non-null value wins. isTrue
 * builds on getProperty to read such a value as a boolean flag.
 */
package app.codec;

import java.security.AccessControlException;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.security.Security;
import java.util.Map;

public final class SystemProperties {
    /**
     * Optionally holds, per thread, a Map from property name to value; getProperty casts its
     * content to Map and its values to String.
     */
    public static final ThreadLocal propertyOverrides = new ThreadLocal();

    public static boolean isTrue(String propertyName) {
        boolean z = true;
        try {
            String intStr = getProperty(propertyName);
            // Only the four letters "true" in any mix of case give true; null, "1", "yes" or "true
            // " all give false.
            return (intStr == null || intStr.length() != 4 || (intStr.charAt(0) != 't' && intStr.charAt(0) != 'T') || ((intStr.charAt(1) != 'r' && intStr.charAt(1) != 'R') || ((intStr.charAt(2) != 'u' && intStr.charAt(2) != 'U') || (intStr.charAt(3) != 'e' && intStr.charAt(3) != 'E'))))
                    ? false
                    : z;
        } catch (AccessControlException acce) {
            // A refusal from the access controller makes the flag read as false instead of
            // propagating.
            return false;
        }
    }

    public static String getProperty(final String name) {
        String prop = (String)AccessController.doPrivileged(new PrivilegedAction() {
            public final Object run() {
                return Security.getProperty(name);
            }
        });
        if (prop != null) {
            return prop;
        }
        Map localProps = (Map)propertyOverrides.get();
        if (localProps != null) {
            String prop2 = (String)localProps.get(name);
            if (prop2 != null) {
                return prop2;
            }
        }
        return (String)AccessController.doPrivileged(new PrivilegedAction() {
            public final Object run() {
                return System.getProperty(name);
            }
        });
    }
}
