/*
 * Scan-completion listener for MediaScannerConnection that forwards the result to a view model
 * chosen by kind. Kind 0 casts to DocumentViewModel, deletes the database entry for the scanned
 * path and then reloads the files. Any other kind casts to StarredViewModel and calls
 * launchChangeName.
 */
package app.document;

import android.media.MediaScannerConnection;
import android.net.Uri;

import app.pdf.list.BaseViewModel;

import starred.StarredViewModel;

// ===== app/document/MediaScanListener =====
public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    /**
     * kind must match the real type of viewModel, or the cast in onScanCompleted throws
     * ClassCastException.
     */
    public final int kind;
    public final BaseViewModel viewModel;

    public MediaScanListener(BaseViewModel baseViewModel, int i2) {
        this.kind = i2;
        this.viewModel = baseViewModel;
    }

    @Override // android.media.MediaScannerConnection.OnScanCompletedListener
    public final void onScanCompleted(String str, Uri uri) {
        switch (this.kind) {
            case 0:
                DocumentViewModel documentViewModel = (DocumentViewModel) this.viewModel;
                // str is the path the scanner reports, and deletePdfFileDb receives it before
                // onLoadNewFile is called.
                documentViewModel.deletePdfFileDb(str);
                documentViewModel.onLoadNewFile();
                break;
            default:
                StarredViewModel starredViewModel = (StarredViewModel) this.viewModel;
                ci.f_2.e("this$0", starredViewModel);
                starredViewModel.launchChangeName();
                break;
        }
    }
}
