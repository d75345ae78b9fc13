/*
 * Font mapping for an OpenType font that passes the font and flag to FontMapping and also keeps a
 * separate FontBoxFont as its source.
 */
package app.fonts;

import com.tom_roush.fontbox.FontBoxFont;
import com.tom_roush.fontbox.ttf.OpenTypeFont;
import com.tom_roush.pdfbox.pdmodel.font.FontMapping;

public final class TypefaceLoader extends FontMapping<OpenTypeFont> {

    public final FontBoxFont source;

    public TypefaceLoader(OpenTypeFont fontFamily, FontBoxFont source, boolean flag) {
        super(fontFamily, flag);
        this.source = source;
    }
}
