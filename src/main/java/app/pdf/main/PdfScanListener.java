/*
 * Receives the second media-scan completion for a renamed PDF and launches the rename coroutine on
 * the IO dispatcher. Mode 0 uses MainViewModel and its ChangeNameRunnable, and any other mode uses
 * RecentViewModel and RenameFileCoroutine. The owner must match the mode's type or the cast
 * throws.
 */
package app.pdf.main;

import android.media.MediaScannerConnection;
import android.net.Uri;

import app.pdf.list.BaseViewModel;
import app.pdf.model.PdfFileSelect;
import app.recent.RecentViewModel;
import app.recent.RecentViewModel.RenameFileCoroutine;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import ci.Intrinsics;

public final class PdfScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public final int mode;

    public final BaseViewModel owner;

    public final PdfFileSelect pdfFile;

    public PdfScanListener(BaseViewModel baseViewModel,
                           PdfFileSelect pdfFileSelect,
                           int mode) {
        this.mode = mode;
        this.owner = baseViewModel;
        this.pdfFile = pdfFileSelect;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        PdfFileSelect pdfFileSelect;
        switch (this.mode) {
            case 0: {
                MainViewModel mainViewModel = (MainViewModel) this.owner;
                pdfFileSelect = this.pdfFile;
                Intrinsics.checkNotNullParameter("this$0", mainViewModel);
                Intrinsics.checkNotNullParameter("$this_with", pdfFileSelect);
                // launch returns at once, so the scan callback does not wait for the rename to
                // finish.
                BuildersKt.launch(androidx.activity.o.u(mainViewModel), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new MainViewModel.ChangeNameRunnable(mainViewModel, pdfFileSelect, null));
                break;
            }
            default: {
                RecentViewModel recentViewModel = (RecentViewModel) this.owner;
                pdfFileSelect = this.pdfFile;
                Intrinsics.checkNotNullParameter("this$0", recentViewModel);
                Intrinsics.checkNotNullParameter("$this_with", pdfFileSelect);
                // Same launch as mode 0 with the recent-files coroutine.
                BuildersKt.launch(androidx.activity.o.u(recentViewModel), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new RenameFileCoroutine(recentViewModel, pdfFileSelect, null));

            }
        }
    }
}
