// Stand-in for the PDF view widget's util.Util (com.github.barteksc.pdfviewer, not on Maven Central):
// the dp-to-pixel helper the viewer sizes its selection handles with.
package com.github.barteksc.pdfviewer.util;

import android.content.Context;
import android.util.TypedValue;

public class Util {
    /** dp density-independent pixels in pixels of the context's display. */
    public static int getDP(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
