/*
 * Opens a chosen PdfFileSelect in the PDF viewer from RecentPdfFragment's host activity, but only
 * while the fragment's selectionMode flag is set.
 */
package app.pdf.main;

import app.pdf.model.PdfFileSelect;
import app.util.PdfUtils;

public final class FileInfoHandler extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final RecentPdfFragment fragment;

    public FileInfoHandler(RecentPdfFragment recentPdfFragment) {
        super(1);
        this.fragment = recentPdfFragment;
    }

    @Override
    public final Object c(Object obj) {
        PdfFileSelect pdfFileSelect = (PdfFileSelect) obj;
        RecentPdfFragment recentPdfFragment = this.fragment;
        if (recentPdfFragment.selectionMode) {
            androidx.fragment.app.FragmentActivity hostActivity = recentPdfFragment.W();
            int i = RecentPdfFragment.INITIAL_FLAG;
            ci.f_2.d("it", pdfFileSelect);
            PdfUtils.openPdfViewer(hostActivity, pdfFileSelect, "y1");
            // Clearing the flag makes this one-shot: later values are ignored until something sets
            // selectionMode to true again.
            recentPdfFragment.selectionMode = false;
        }
        return kotlin.Unit.INSTANCE;
    }
}
