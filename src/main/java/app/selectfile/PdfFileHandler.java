/*
 * Opens a tapped PDF through PdfUtils.openPdfViewer, passing "SelectFileActivity" as the caller
 * tag. While the view model's isSearching flag is set, the tap is ignored and nothing opens.
 */
package app.selectfile;

import com.valledex.pdfreader.ui.component.pdftool.selectfile.SelectFileActivity;
import app.pdf.model.PdfFileSelect;
import app.util.PdfUtils;

public final class PdfFileHandler extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final SelectFileActivity activity;

    public PdfFileHandler(SelectFileActivity selectFileActivity) {
        super(1);
        this.activity = selectFileActivity;
    }

    @Override
    public final Object c(Object obj) {
        PdfFileSelect pdfFile = (PdfFileSelect) obj;
        int defaultValue = SelectFileActivity.DEFAULT_VALUE;
        SelectFileActivity selectFileActivity = this.activity;
        if (!selectFileActivity.getViewModel().isSearching) {
            ci.f_2.d("pdfFile", pdfFile);
            PdfUtils.openPdfViewer(selectFileActivity, pdfFile, "SelectFileActivity");
        }
        return kotlin.Unit.INSTANCE;
    }
}
