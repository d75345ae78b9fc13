package viewer;

import android.content.Context;

import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The viewer's scroll handle: the page view's page-number handle, and a tap on it runs onClick
 * (the viewer shows or hides its bars).
 */
public class PdfScrollHandle extends DefaultScrollHandle {
    public PdfScrollHandle(Context context, Function0<Unit> onClick) {
        super(context);
        setOnClickListener(v -> onClick.invoke());
    }
}
