package app.fonts;

public final class TypefaceLoader extends ShareAsPictureViewModel<dg.w_2> {

    public final xf.b_2 source;

    /**
     * The flag goes only to the superclass; this class keeps just the source.
     */
    public TypefaceLoader(dg.w_2 fontFamily, xf.b_2 source, boolean flag) {
        super(fontFamily, flag);
        this.source = source;
    }
}
