// Stand-in for the PDF view widget fork's background search (the fork is not on Maven Central; the
// code names it app.pdf.highlight.SearchTask and keeps it in PDFView.y). Run on its own thread, it
// searches every page's text (case-insensitive) through the Pdfium stand-in, puts a SearchRecord for
// each page with matches into PDFView.b0 on the main thread, then tells the view it is done.
package app.pdf.highlight;

import android.os.Handler;
import android.os.Looper;

import com.github.barteksc.pdfviewer.PDFView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.pdf.search.SearchRecord;
import pdfiummodule.pdfium.PdfiumCore;

public class SearchTask extends SearchQuery implements Runnable {
    public final WeakReference<PDFView> pdfView;
    public final AtomicBoolean cancelled = new AtomicBoolean(false);
    public volatile boolean finished;
    public Thread thread;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SearchTask(PDFView pdfView, String text) {
        super(text);
        this.pdfView = new WeakReference<>(pdfView);
    }

    @Override
    public void run() {
        try {
            PDFView view = pdfView.get();
            if (view == null || text.isEmpty()) return;
            if (charsPtr == 0) {
                charsPtr = PdfiumCore.nativeGetStringChars(text);
            }
            PdfiumCore core = view.A0;
            int pageCount = view.getPageCount();
            for (int page = 0; page < pageCount && !cancelled.get(); page++) {
                long textPage = view.e0.d(page);
                if (textPage == -1) continue;
                List<Integer> starts = new ArrayList<>();
                long find = core.nativeFindTextPageStart(textPage, charsPtr, 0, 0);
                if (find != 0) {
                    while (core.nativeFindTextPageNext(find)) {
                        starts.add(core.nativeGetFindIdx(find));
                    }
                    core.nativeFindTextPageEnd(find);
                }
                if (!starts.isEmpty()) {
                    final SearchRecord record = new SearchRecord(page, 0, starts);
                    final int pageIndex = page;
                    mainHandler.post(() -> {
                        PDFView v = pdfView.get();
                        if (v != null && !cancelled.get() && v.y == this) {
                            v.b0.put(pageIndex, record);
                            v.A();
                        }
                    });
                }
            }
        } finally {
            finished = true;
            mainHandler.post(() -> {
                PDFView v = pdfView.get();
                if (v != null && !cancelled.get() && v.y == this) {
                    v.searchFinished(this);
                }
            });
        }
    }
}
