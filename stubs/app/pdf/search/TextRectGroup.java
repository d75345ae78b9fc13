// Stand-in for the PDF view widget fork's search-hit rectangles (the fork is not on Maven Central;
// the code names the class app.pdf.search.TextRectGroup): the rectangles of one match, in pixels of
// the page at zoom 1.
package app.pdf.search;

import android.graphics.RectF;

public class TextRectGroup {
    public final RectF[] rects;

    public TextRectGroup(RectF[] rects) {
        this.rects = rects;
    }
}
