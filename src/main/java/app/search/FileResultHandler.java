/*
 * Opens the PDF viewer for each PdfFileSelect it receives. It passes the search activity as the
 * context and "SearchActivity" as the source name.
 */
package app.search;

import app.pdf.model.PdfFileSelect;
import app.util.PdfUtils;

import com.valledex.pdfreader.ui.component.search.SearchActivity;

public final class FileResultHandler extends kotlin.jvm.internal.Lambda implements bi.l_2 {

    public final SearchActivity activity;

    public FileResultHandler(SearchActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object c(Object o) {
        PdfFileSelect pdfFileSelect = (PdfFileSelect) o;
        ci.f_2.d("it", pdfFileSelect);
        PdfUtils.openPdfViewer(activity, pdfFileSelect, "SearchActivity");
        return kotlin.Unit.INSTANCE;
    }
}
