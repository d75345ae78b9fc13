/*
 * Receives a PdfFileSelect and, only while the activity's awaitingResult flag is set, passes it to
 * PdfUtils.openPdfViewer together with the tag "y1"; in every other case the value is dropped.
 */
package app.recent;

import com.valledex.pdfreader.ui.component.recent.RecentActivity;

import app.pdf.main.RecentPdfFragment;
import app.pdf.model.PdfFileSelect;
import app.util.PdfUtils;

/**
 * Opens the selected PDF file in the viewer while the activity awaits a result.
 */
public final class FileOpenHandler extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final RecentActivity activity;

    public FileOpenHandler(RecentActivity recentActivity) {
        super(1);
        this.activity = recentActivity;
    }

    @Override
    public final Object c(Object obj) {
        PdfFileSelect pdfFileSelect = (PdfFileSelect) obj;
        RecentActivity recentActivity = this.activity;
        // When awaitingResult is false nothing opens, yet Unit is still returned, so the caller
        // cannot tell the two cases apart.
        if (recentActivity.awaitingResult) {
            int initialFlag = RecentPdfFragment.INITIAL_FLAG;
            ci.f_2.d("it", pdfFileSelect);
            PdfUtils.openPdfViewer(recentActivity, pdfFileSelect, "y1");
        }
        return kotlin.Unit.INSTANCE;
    }
}
