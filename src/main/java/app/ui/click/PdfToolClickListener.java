/*
 * Handles clicks on the PDF tool screens by kind. The six actions are: the file-action callback
 * from the long-click fragment, closing a dialog, launching file selection with the use_merge_file
 * event, choosing tool 2 with the use_extract_image event, confirming text extraction, and closing
 * the page preview. target must have the runtime type its kind expects, and any kind other than 0
 * to 4 is treated as the page-preview case.
 */
package app.ui.click;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.ads.AdLaunchKt;
import app.imageio.AnalyticsHolder;

import com.valledex.pdfreader.ui.component.document.DocumentActivity;
import com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity;
import com.valledex.pdfreader.ui.component.pdftool.extracttext.ExtractTextActivity;
import com.valledex.pdfreader.ui.component.pdftool.signature.PagePreviewActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class PdfToolClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public PdfToolClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                BottomSheetLongClickFragment fragment = (BottomSheetLongClickFragment) this.target;
                // Passes the whole selection wrapper pdfFileSelect, not just its file or path, to
                // onFileAction, then calls k0.
                fragment.listener.onFileAction(fragment.pdfFileSelect);
                fragment.k0();
                return;
            }
            case 1: {
                AlertDialog dialog = (AlertDialog) this.target;
                dialog.dismiss();
                return;
            }
            case 2: {
                DocumentActivity activity = (DocumentActivity) this.target;
                // File selection is launched first and the event is sent after; both happen on
                // every click, with no guard.
                activity.launchSelectFile(0, true);
                FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
                Bundle bundle = androidx.activity.o.j(new kotlin.Pair<>("activity_viewer", "PdfToolActivity"));
                firebaseAnalytics.a.b(null, "use_merge_file", bundle, false);
                return;
            }
            case 3: {
                PdfToolActivity activity = (PdfToolActivity) this.target;
                activity.selectTool(2, true);
                FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
                Bundle bundle = androidx.activity.o.j(new kotlin.Pair<>("activity_viewer", "PdfToolActivity"));
                firebaseAnalytics.a.b(null, "use_extract_image", bundle, false);
                return;
            }
            case 4: {
                ExtractTextActivity activity = (ExtractTextActivity) this.target;
                // The dialog opens only when the view model is not busy and at least one item is
                // selected, so a count of 0 or a busy flag makes the click a no-op.
                if (!activity.getViewModel().isBusy && activity.getViewModel().selectionCount > 0) {
                    activity.showFileNameDialog();
                }
                return;
            }
            default: {
                PagePreviewActivity activity = (PagePreviewActivity) this.target;
                // Closing is delegated to AdLaunchKt.closeActivity, which receives the preview
                // activity.
                AdLaunchKt.closeActivity(activity);
                return;
            }
        }
    }
}
