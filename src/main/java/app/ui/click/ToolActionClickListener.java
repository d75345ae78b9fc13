/*
 * Routes a click to one of six actions, picked by the kind value and applied to the stored target
 * after a cast and a not-null check. The bottom-sheet branch reports a file item to a listener.
 * The document and tool branches start a tool and then send an analytics event. One branch puts a
 * download progress dialog back into its in-progress layout with the bar at zero. Of the remaining
 * two, one asks the viewer to check storage permission and the other dismisses an unlock dialog.
 */
package app.ui.click;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.valledex.pdfreader.ui.component.document.DocumentActivity;
import com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity;
import com.valledex.pdfreader.ui.component.pdftool.signature.PagePreviewActivity;
import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity;
import com.valledex.pdfreader.ui.component.search.SearchActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.imageio.AnalyticsHolder;
import app.pdf.model.PdfFileSelect;
import app.ui.binding.DownloadProgressDialogBinding;
import ci.Intrinsics;
import androidx.appcompat.app.AlertDialog;
import kotlin.Pair;

// Shared click listener: kind selects the action, target is the object it acts on.
public final class ToolActionClickListener implements View.OnClickListener {
    /**
     * Values 0 to 4 each have their own case. Any other value goes to the default case, which
     * expects an AlertDialog target.
     */
    public final int kind;
    /**
     * Depending on kind, this is a fragment, an activity, a dialog binding or a dialog. Its type
     * must match the cast in the chosen case.
     */
    public final Object target;

    public ToolActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                BottomSheetLongClickFragment fragment = (BottomSheetLongClickFragment) target;
                int n = BottomSheetLongClickFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter("this$0", fragment);
                BottomSheetLongClickListener bottomSheetLongClickListener = fragment.listener;
                // The fragment's listener and selected file must be set before this click, or the
                // branch ends in the throw after the helper call.
                if (bottomSheetLongClickListener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("interfaceBottomSheetLongClick");
                    throw null;
                }
                PdfFileSelect pdfFileSelect = fragment.pdfFileSelect;
                if (pdfFileSelect == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pdfFileSelect");
                    throw null;
                }
                // Sends item code 1 with the selected file, then calls k0 once onItemAction has
                // returned.
                bottomSheetLongClickListener.onItemAction(1, pdfFileSelect);
                fragment.k0();
                return;
            }
            case 1: {
                DocumentActivity activity = (DocumentActivity) target;
                int n = DocumentActivity.REQUEST_CODE_NONE;
                Intrinsics.checkNotNullParameter("this$0", activity);
                // The picker with code 1 is launched before analytics is checked. An unset
                // analytics holder throws after the launch.
                activity.launchSelectFile(1, true);
                FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    final Bundle bundle = androidx.activity.o.j(
                            new Pair<>("activity_viewer", "PdfToolActivity"));
                    firebaseAnalytics.a.b(null, "use_split_file", bundle, false);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            }
            case 2: {
                PdfToolActivity activity = (PdfToolActivity) target;
                int n = PdfToolActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter("this$0", activity);
                // Tool code 12 opens first and use_print is sent afterwards, so an unset analytics
                // holder throws only after the tool has opened.
                activity.openTool(12, true);
                FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    final Bundle bundle = androidx.activity.o.j(
                            new Pair<>("activity_viewer", "PdfToolActivity"));
                    firebaseAnalytics.a.b(null, "use_print", bundle, false);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            }
            case 3: {
                DownloadProgressDialogBinding downloadProgressDialogBinding = (DownloadProgressDialogBinding) target;
                int result = PagePreviewActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter("$this_with", downloadProgressDialogBinding);
                // Puts the dialog back into its in-progress layout. Afterwards the content layout,
                // success image, open button and close image are hidden, while the progress bar,
                // percent text and cancel button are shown.
                downloadProgressDialogBinding.contentLayout.setVisibility(View.GONE);
                downloadProgressDialogBinding.successImage.setVisibility(View.GONE);
                downloadProgressDialogBinding.openPdfButton.setVisibility(View.GONE);
                downloadProgressDialogBinding.closeProgressImage.setVisibility(View.GONE);
                ProgressBar progressBar = downloadProgressDialogBinding.downloadProgress;
                progressBar.setVisibility(View.VISIBLE);
                downloadProgressDialogBinding.downloadPercentText.setVisibility(View.VISIBLE);
                downloadProgressDialogBinding.cancelProgressButton.setVisibility(View.VISIBLE);
                // The bar is reset to 0 after it is made visible. The percent text is not changed
                // here and keeps whatever it showed before.
                progressBar.setProgress(0);
                return;
            }
            case 4: {
                PdfViewerActivity activity = (PdfViewerActivity) target;
                int n = PdfViewerActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter("this$0", activity);
                // The only step is the storage permission check on the viewer activity. No other
                // state is changed here.
                activity.checkStoragePermission();
                return;
            }
            default: {
                AlertDialog dialog = (androidx.appcompat.app.AlertDialog) target;
                int requestCode = SearchActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter("$unlockFileDialog", dialog);
                // Closes only the unlock dialog passed as target.
                dialog.dismiss();
                return;
            }
        }
    }
}
