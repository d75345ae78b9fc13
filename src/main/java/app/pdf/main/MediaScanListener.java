/*
 * Runs when a first media scan of a PDF finishes, then starts a second scan of the same path. Its
 * follow-up listener is a PdfScanListener that launches the rename work. Mode 0 ties the chain to
 * a MainViewModel and any other mode to a RecentViewModel, so owner must match the mode's type or
 * the cast throws.
 */
package app.pdf.main;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import app.pdf.list.BaseViewModel;
import app.pdf.model.PdfFileSelect;
import app.recent.RecentViewModel;
import e.j_2;
import ci.Intrinsics;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public final int mode;

    public final Context context;

    public final PdfFileSelect pdfFile;

    /**
     * Typed as BaseViewModel but cast per mode; the mode value is passed on unchanged to
     * PdfScanListener as 0 or 1.
     */
    public final BaseViewModel owner;

    public MediaScanListener(j_2 activity2,
                             PdfFileSelect pdfFileSelect,
                             BaseViewModel baseViewModel,
                             int mode) {
        this.mode = mode;
        this.context = activity2;
        this.pdfFile = pdfFileSelect;
        this.owner = baseViewModel;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        PdfFileSelect pdfFileSelect;
        Context context;
        switch (this.mode) {
            case 0: {
                MainViewModel mainViewModel = (MainViewModel) this.owner;
                context = this.context;
                pdfFileSelect = this.pdfFile;
                Intrinsics.checkNotNullParameter("$context", context);
                Intrinsics.checkNotNullParameter("$this_with", pdfFileSelect);
                Intrinsics.checkNotNullParameter("this$0", mainViewModel);
                // A null MIME type lets the scanner infer the type from the file name.
                MediaScannerConnection.scanFile(context,
                        new String[]{pdfFileSelect.pdfFile.pdfPath}, null, (MediaScannerConnection.OnScanCompletedListener) new PdfScanListener(mainViewModel, pdfFileSelect, 0));
                break;
            }
            default: {
                RecentViewModel recentViewModel = (RecentViewModel) this.owner;
                context = this.context;
                pdfFileSelect = this.pdfFile;
                Intrinsics.checkNotNullParameter("$context", context);
                Intrinsics.checkNotNullParameter("$this_with", pdfFileSelect);
                Intrinsics.checkNotNullParameter("this$0", recentViewModel);
                // The default branch passes mode 1, so the follow-up takes its RecentViewModel
                // path.
                MediaScannerConnection.scanFile(context,
                        new String[]{pdfFileSelect.pdfFile.pdfPath}, null, (MediaScannerConnection.OnScanCompletedListener) new PdfScanListener(recentViewModel, pdfFileSelect, 1));

            }
        }
    }
}
