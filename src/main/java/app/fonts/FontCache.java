/*
 * Memoizes parsed font objects in a process-wide synchronized map, opening and parsing a font only
 * when the requested name is absent.
 */
package app.fonts;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FontCache {

    public static final Map<String, ag.b_2> cache = Collections.synchronizedMap(new HashMap<>());

    public static ag.b_2 loadFont(String fontName) throws IOException {
        Map<String, ag.b_2> fonts = cache;
        // A hit needs the requested name to equal the key stored at load time. Because get and put
        // are separate calls, two threads that miss together may both load the font.
        ag.b_2 cached = fonts.get(fontName);
        if (cached != null) {
            return cached;
        } else {
            ag.c_2 fontReader = (new ag.c_2());

            BufferedInputStream inputStream = null;
            ag.b_2 loaded;
            try {
                inputStream = ag.c_2.c(fontName);
                fontReader.b = false;
                loaded = fontReader.g(inputStream);
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
            }
            // Cached under the name read from the font data
            fonts.put(loaded.b, loaded);
            return loaded;
        }
    }
}
