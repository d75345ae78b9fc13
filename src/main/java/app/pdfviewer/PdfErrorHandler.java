/*
 * Adapts the page view's error listener to a Kotlin function: each load error goes unchanged to
 * the stored action, and the action's result is dropped.
 */
package app.pdfviewer;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity;

import kotlin.jvm.functions.Function1;

/** The viewer's document-load error listener: hands the error to its action (PdfErrorAction). */
public final class PdfErrorHandler implements OnErrorListener {
    public final PdfViewerActivity activity;
    /**
     * The wildcard result type lets any function of a Throwable serve here, including
     * PdfErrorAction, which returns Unit.
     */
    public final Function1<Throwable, ?> action;

    public PdfErrorHandler(PdfViewerActivity activity, Function1<Throwable, ?> action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onError(Throwable t) {
        action.invoke(t);
    }
}
