package app.document;

import android.media.MediaScannerConnection;
import android.net.Uri;

import app.pdf.list.BaseViewModel;

import starred.StarredViewModel;

// ===== app/document/MediaScanListener =====
public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final int kind;
    public final BaseViewModel viewModel;

    public MediaScanListener(BaseViewModel baseViewModel, int i2) {
        this.kind = i2;
        this.viewModel = baseViewModel;
    }

    @Override // android.media.MediaScannerConnection.OnScanCompletedListener
    public final void onScanCompleted(String str, Uri uri) {
        // Called when the media scanner finishes with path str. Kind 0 needs a DocumentViewModel
        // and any other kind a StarredViewModel; a mismatched kind fails the cast.
        switch (this.kind) {
            case 0:
                DocumentViewModel documentViewModel = (DocumentViewModel) this.viewModel;
                b0.u_2.j(androidx.activity.o.u(documentViewModel), null, new DeleteDbEntryCoroutine(documentViewModel, str, null), 3);
                documentViewModel.loadIfSortChanged();
                break;
            default:
                StarredViewModel starredViewModel = (StarredViewModel) this.viewModel;
                ci.f_2.e("this$0", starredViewModel);
                b0.u_2.j(androidx.activity.o.u(starredViewModel), ji.h0_2.b, new StarredViewModel.ChangeNameCoroutine(starredViewModel, null), 2);
                break;
        }
    }
}
