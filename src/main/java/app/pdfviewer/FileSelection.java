package app.pdfviewer;

import android.util.Log;

import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;

/**
 * The viewer's page-render error listener: a page that cannot be drawn is logged and left blank;
 * the rest of the document stays readable.
 */
public final class FileSelection implements OnPageErrorListener {
    @Override
    public void onPageError(int page, Throwable t) {
        Log.e("PdfViewer", "Cannot load page " + page, t);
    }
}
