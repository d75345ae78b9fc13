/*
 * Scan completion listener with two behaviours chosen by kind, and both ignore the scanned path
 * and Uri. Kind 0 tells a DocumentViewModel to launch the name change for a PdfFileSelect. Any
 * other kind rescans the starred screen's bottom-sheet selection and chains a kind-1
 * MediaScanListener.
 */
package app.document;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import app.pdf.model.PdfFileSelect;
import starred.StarredViewModel;

public final class ScanResultListener implements MediaScannerConnection.OnScanCompletedListener {
    public final int kind;
    public final Object owner;
    /**
     * owner and target types depend on kind: a DocumentViewModel and a PdfFileSelect for 0, or a
     * Context and a StarredViewModel otherwise. A mismatch fails the casts.
     */
    public final Object target;

    public ScanResultListener(Object owner, int kind, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        switch (this.kind) {
            case 0:
                DocumentViewModel documentViewModel = (DocumentViewModel) this.owner;
                PdfFileSelect pdfFileSelect = (PdfFileSelect) this.target;
                ci.f_2.e("this$0", documentViewModel);
                ci.f_2.e("$this_with", pdfFileSelect);
                documentViewModel.launchChangeName(pdfFileSelect);
                break;
            default:
                Context context = (Context) this.owner;
                StarredViewModel starredViewModel = (StarredViewModel) this.target;
                ci.f_2.e("$context", context);
                ci.f_2.e("this$0", starredViewModel);
                String[] strArr = new String[1];
                PdfFileSelect pdfFileSelect2 = starredViewModel.pdfFileSelectionBottomSheet;
                // The bottom-sheet selection must be set before the scan completes. If it is still
                // null, ci.f_2.h is called and throw null raises NullPointerException, so no
                // rescan starts.
                if (pdfFileSelect2 == null) {
                    ci.f_2.h("pdfFileSelectionBottomSheet");
                    throw null;
                }
                strArr[0] = pdfFileSelect2.pdfFile.pdfPath;
                MediaScannerConnection.scanFile(context, strArr, null, new MediaScanListener(starredViewModel, 1));
                break;
        }
    }
}
