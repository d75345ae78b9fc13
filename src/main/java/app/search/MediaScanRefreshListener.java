/*
 * Second stage of a two-step media scan. When the scan finishes, it hands the PdfFileSelect given
 * at construction to the view model's launchRenameFile. The path and Uri reported by the scanner
 * are not used, so the stored selection decides which file is passed on.
 */
package app.search;

import android.media.MediaScannerConnection;
import android.net.Uri;

import app.pdf.model.PdfFileSelect;

public final class MediaScanRefreshListener implements MediaScannerConnection.OnScanCompletedListener {

    public final SearchViewModel viewModel;
    public final PdfFileSelect pdfFile;

    public MediaScanRefreshListener(SearchViewModel searchViewModel, PdfFileSelect pdfFileSelect) {
        this.viewModel = searchViewModel;
        this.pdfFile = pdfFileSelect;
    }

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        SearchViewModel viewModel = this.viewModel;
        ci.f_2.e("this$0", viewModel);
        PdfFileSelect pdfFileSelect = this.pdfFile;
        ci.f_2.e("$this_with", pdfFileSelect);
        viewModel.launchRenameFile(pdfFileSelect);
    }
}
