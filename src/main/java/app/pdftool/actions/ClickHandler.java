/*
 * One click listener serves five buttons across several screens, taking its behaviour from kind
 * and reading its two captured objects as that branch needs them. Kinds 0 and 1 cancel running
 * tool or text-extraction jobs and hide the progress panel. Kind 2 confirms overwriting the open
 * PDF and starts the save on the IO dispatcher, and kind 3 clears and refocuses the viewer's
 * search box. Any other kind asks for all-files access through the starred screen's launcher, and
 * because first and second swap roles between branches, callers must pass them as the branch casts
 * them.
 */
package app.pdftool.actions;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;

import app.extracttext.ExtractTextViewModel;
import app.pdfviewer.OverwriteFileAction;
import app.pdfviewer.PdfViewerViewModel;
import app.ui.binding.DownloadProgressDialogBinding;
import app.ui.binding.FabRecyclerBinding;
import app.ui.binding.PdfViewerBinding;
import app.ui.binding.SearchBinding;
import com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity;
import com.valledex.pdfreader.ui.component.pdftool.extracttext.ExtractTextActivity;
import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity;
import com.valledex.pdfreader.ui.component.starred.StarredPdfActivity;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Branch selector: values 0 to 3 have their own cases, and every other value goes to the
     * default.
     */
    public final int kind;

    /**
     * An activity in every branch except kind 2, where it is the confirm dialog.
     */
    public final Object first;

    /**
     * A binding in kinds 0, 1 and 3, the viewer activity in kind 2, and an alert dialog in the
     * default branch.
     */
    public final Object second;

    @Override
    public final void onClick(final View view) {
        final int kind = this.kind;
        final Object second = this.second;
        final Object first = this.first;
        switch (kind) {
            case 0: {
                final PdfToolActivity activity = (PdfToolActivity) first;
                final DownloadProgressDialogBinding binding = (DownloadProgressDialogBinding) second;
                int defaultValue = PdfToolActivity.DEFAULT_VALUE;
                ci.f_2.e("this$0", activity);
                ci.f_2.e("$this_with", binding);
                // Cancels the tool's job through the view model, then hides the progress panel
                // with View.GONE.
                activity.getViewModel().cancelJob();
                binding.progressContainer.setVisibility(8);
                return;
            }
            case 1: {
                final ExtractTextActivity activity = (ExtractTextActivity) first;
                final DownloadProgressDialogBinding binding = (DownloadProgressDialogBinding) second;
                int defaultFlag = ExtractTextActivity.DEFAULT_FLAG;
                ci.f_2.e("this$0", activity);
                ci.f_2.e("$this_with", binding);
                final ExtractTextViewModel viewModel = activity.getViewModel();
                // Sets isCancelled before cancelling conversionJob, then clears isBusy and the
                // selected PDF.
                viewModel.isCancelled = true;
                viewModel.conversionJob.cancel(null);
                activity.getViewModel().isBusy = false;
                activity.getViewModel().clearSelectedPdf();
                binding.cancelProgressButton.setVisibility(8);
                binding.progressContainer.setVisibility(8);
                final FabRecyclerBinding activityBinding = activity.binding;
                if (activityBinding == null) {
                    ci.f_2.h("binding");
                    throw null;
                }
                // Shows the extract button again (0 is View.VISIBLE) once both progress views are
                // gone.
                activityBinding.fabExtract.setVisibility(0);
                return;
            }
            case 2: {
                final androidx.appcompat.app.AlertDialog dialogConfirm = (AlertDialog) first;
                final PdfViewerActivity activity = (PdfViewerActivity) second;
                int defaultValue = PdfViewerActivity.DEFAULT_VALUE;
                ci.f_2.e("$dialogConfirm", dialogConfirm);
                ci.f_2.e("this$0", activity);
                // Dismisses the confirm dialog first, then shows the opening spinner while the
                // file is written.
                dialogConfirm.dismiss();
                final PdfViewerBinding binding = activity.binding;
                if (binding == null) {
                    ci.f_2.h("binding");
                    throw null;
                }
                binding.progressOpenPdf.setVisibility(0);
                final PdfViewerViewModel viewModel = activity.getViewModel();
                // Launches OverwriteFileAction on the IO dispatcher so the write stays off the
                // main thread. It receives the view model, a false flag and the activity.
                kotlinx.coroutines.BuildersKt.launch(androidx.activity.o.u(viewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new OverwriteFileAction(viewModel, false, activity, null));
                return;
            }
            case 3: {
                final PdfViewerActivity activity = (PdfViewerActivity) first;
                final SearchBinding searchBinding = (SearchBinding) second;
                int defaultValue = PdfViewerActivity.DEFAULT_VALUE;
                ci.f_2.e("this$0", activity);
                ci.f_2.e("$this_with", searchBinding);
                final PdfViewerBinding binding = activity.binding;
                if (binding == null) {
                    ci.f_2.h("binding");
                    throw null;
                }
                // Leaves search mode, disables the previous and next buttons, then empties the
                // query text.
                binding.pdfView.setIsSearching(false);
                searchBinding.imgPre.setEnabled(false);
                searchBinding.imgNext.setEnabled(false);
                final EditText searchText = searchBinding.edtSearchText;
                searchText.setText("");
                final PdfViewerBinding binding2 = activity.binding;
                if (binding2 == null) {
                    ci.f_2.h("binding");
                    throw null;
                }
                // Fetches the search field again through the activity binding to give the keyboard
                // a target view; focus then goes to the field held by searchBinding.
                final EditText edtSearchText = binding2.viewSearchText.edtSearchText;
                ci.f_2.d("binding.viewSearchText.edtSearchText", edtSearchText);
                activity.showKeyboard(edtSearchText);
                searchText.requestFocus();
                return;
            }
            default: {
                final StarredPdfActivity activity = (StarredPdfActivity) first;
                final androidx.appcompat.app.AlertDialog alertDialog = (AlertDialog) second;
                int defaultValue = StarredPdfActivity.DEFAULT_VALUE;
                ci.f_2.e("this$0", activity);
                ci.f_2.e("$alertDialog", alertDialog);
                // Sends the send_requesting_permission broadcast before leaving for the settings
                // screen.
                activity.sendBroadcast(new Intent("send_requesting_permission"));
                try {
                    // First tries the per-app all-files access settings page, addressed by a
                    // package URI.
                    final Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", Uri.parse("package:com.example.pdfviewer.freepdfreader"));
                    intent.addCategory("android.intent.category.DEFAULT");
                    final ActivityResultLauncher launcher = activity.activityLauncher;
                    // The launcher must be set before the click; when it is null, the branch ends
                    // by throwing instead of launching.
                    if (launcher != null) {
                        launcher.launch(intent);
                        alertDialog.dismiss();
                        break;
                    }
                    ci.f_2.h("resultLauncher");
                    throw null;
                }
                catch (ActivityNotFoundException ex) {
                    // Reached when no activity handles the per-app page. Falls back to the general
                    // all-files access list, which takes no package URI.
                    final Intent intent2 = new Intent("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION");
                    final ActivityResultLauncher launcher2 = activity.activityLauncher;
                    if (launcher2 != null) {
                        launcher2.launch(intent2);
                        alertDialog.dismiss();
                        return;
                    }
                    ci.f_2.h("resultLauncher");
                    throw null;
                }
            }
        }
    }

    /**
     * Arguments come in the order first, kind, second; kind is stored apart from the two objects
     * it interprets.
     */
    public ClickHandler(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
