/*
 * Chains two media scans. When the first scan reports completion, a second scan of the selection's
 * pdfPath is started. Its completion goes to MediaScanRefreshListener, which calls
 * launchRenameFile with the same selection.
 */
package app.search;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import app.pdf.model.PdfFileSelect;

import com.valledex.pdfreader.ui.component.search.SearchActivity;

public final class MediaScanThenOpenListener implements MediaScannerConnection.OnScanCompletedListener {

    public final Context context;
    public final PdfFileSelect pdfFile;
    public final SearchViewModel viewModel;

    public MediaScanThenOpenListener(SearchActivity context, PdfFileSelect pdfFileSelect, SearchViewModel searchViewModel) {
        this.context = context;
        this.pdfFile = pdfFileSelect;
        this.viewModel = searchViewModel;
    }

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        Context context = this.context;
        ci.f_2.e("$context", context);
        PdfFileSelect pdfFileSelect = this.pdfFile;
        ci.f_2.e("$this_with", pdfFileSelect);
        SearchViewModel viewModel = this.viewModel;
        ci.f_2.e("this$0", viewModel);
        // The path scanned here always comes from the selection, not from the path the first scan
        // reported. The null MIME type lets the scanner infer the type from the file extension.
        MediaScannerConnection.scanFile(
                context,
                new String[]{pdfFileSelect.pdfFile.pdfPath},
                null,
                new MediaScanRefreshListener(viewModel, pdfFileSelect)
        );
    }
}
