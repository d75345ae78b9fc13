/*
 * Media scan completion listener. Once a first scan finishes, it starts a second scan of the
 * selected PDF's path. That second scan's completion goes to a kind-0 ScanResultListener, which
 * asks the document view model to launch the name change.
 */
package app.document;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import app.pdf.model.PdfFileSelect;
import com.valledex.pdfreader.ui.component.document.DocumentActivity;

public final class ScanFileListener implements MediaScannerConnection.OnScanCompletedListener {
    public final Context context;
    public final PdfFileSelect pdfFileSelect;
    public final DocumentViewModel viewModel;

    public ScanFileListener(DocumentActivity documentActivity, PdfFileSelect pdfFileSelect, DocumentViewModel documentViewModel) {
        this.context = documentActivity;
        this.pdfFileSelect = pdfFileSelect;
        this.viewModel = documentViewModel;
    }

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        Context context = this.context;
        ci.f_2.e("$context", context);
        PdfFileSelect pdfFileSelect = this.pdfFileSelect;
        ci.f_2.e("$this_with", pdfFileSelect);
        DocumentViewModel documentViewModel = this.viewModel;
        ci.f_2.e("this$0", documentViewModel);
        // Passing null for the MIME types lets the scanner infer the type from the file.
        MediaScannerConnection.scanFile(context, new String[]{pdfFileSelect.pdfFile.pdfPath}, null, new ScanResultListener(documentViewModel, 0, pdfFileSelect));
    }
}
