/*
 * One-argument callback that takes a selected PDF and opens it in the viewer from the document
 * screen. It returns Unit.
 */
package app.document;

import app.pdf.model.PdfFileSelect;
import app.util.PdfUtils;
import app.pdf.main.AllPdfFileFragment;
import com.valledex.pdfreader.ui.component.document.DocumentActivity;

public final class DocumentFileAction extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final DocumentActivity activity;

    public DocumentFileAction(DocumentActivity documentActivity) {
        super(1);
        this.activity = documentActivity;
    }

    @Override
    public final Object c(Object obj) {
        PdfFileSelect pdfFileSelect = (PdfFileSelect) obj;
        DocumentActivity documentActivity = this.activity;
        // The file is only opened while the activity is waiting for it.
        if (documentActivity.pendingOpen) {
            int i = AllPdfFileFragment.REQUEST_CODE;
            ci.f_2.d("it", pdfFileSelect);
            // "q" is passed as the third argument to openPdfViewer. When pendingOpen is false, the
            // selection is dropped with no other effect.
            PdfUtils.openPdfViewer(documentActivity, pdfFileSelect, "q");
        }
        // Unit is returned in both cases, so the caller cannot tell whether the viewer was opened.
        return kotlin.Unit.INSTANCE;
    }
}
