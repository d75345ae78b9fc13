/*
 * Dispatches clicks for several screens through one listener whose action code, fixed at
 * construction, picks the handler and decides how the three Object slots are cast. Action 0
 * forwards a PdfFileAdapter row click, 1 hands a select-file restart to the ad manager, 2 saves a
 * bookmark in the PDF viewer, and any other value runs the recent-files rename checks. A slot of
 * the wrong type fails with ClassCastException only when the view is clicked, not when the
 * listener is built.
 */
package app.pdf.list;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.activity.o;
import androidx.recyclerview.widget.RecyclerView;


import com.valledex.pdfreader.ui.component.pdftool.selectfile.SelectFileActivity;
import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity;
import com.valledex.pdfreader.ui.component.recent.RecentActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;

import androidx.appcompat.app.AlertDialog;

import app.ads.AdsManager;
import app.pdf.model.PdfFile;
import app.pdf.model.PdfFileSelect;
import app.pdfviewer.AddBookmarkCoroutine;
import app.pdfviewer.PdfViewerViewModel;
import app.recent.RecentViewModel;
import app.recent.RenameDialogClickListener;
import app.selectfile.RestartSelectFileTask;
import app.ui.binding.AddBookmarkDialogBinding;
import app.ui.binding.DownloadProgressDialogBinding;
import app.ui.binding.PdfViewerBinding;

import java.io.File;

/**
 * Click listener shared by several screens; {@code action} selects which handler runs.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Values 0, 1 and 2 have their own cases; any other value, negative included, runs the
     * recent-files rename.
     */
    public final int action;
    /**
     * A dialog only in the default case; action 0 stores the row's view holder here, action 1 the
     * file path and action 2 the bookmark binding.
     */
    public final Object dialog;
    public final Object owner;
    /**
     * The PdfFile for action 0, the progress binding for 1, the bookmark AlertDialog for 2, and
     * the rename binding otherwise.
     */
    public final Object payload;

    @Override
    public final void onClick(View it) {
        int kind = this.action;
        Object dialog = this.dialog;
        Object payload = this.payload;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                // The holder is kept instead of a position so the index is read at click time,
                // following the row if the list shifted after binding.
                PdfFileAdapter adapter = (PdfFileAdapter) owner;
                PdfFile pdfFile = (PdfFile) payload;
                RecyclerView.ViewHolder holder = (PdfFileAdapter.PdfFileViewHolder) dialog;
                ci.f_2.e("this$0", adapter);
                ci.f_2.e("$pdfFile", pdfFile);
                ci.f_2.e("this$1", holder);
                // The row reports onItemLongClick (open the file), while FileItemClickListener
                // reports onItemClick (the options sheet) for the same adapter.
                adapter.listener.onItemLongClick(pdfFile, holder.getAdapterPosition());
                return;
            case 1:
                SelectFileActivity selectFileActivity = (SelectFileActivity) owner;
                DownloadProgressDialogBinding progressBinding = (DownloadProgressDialogBinding) payload;
                String path = (String) dialog;
                int selectFileState = SelectFileActivity.STATE;
                ci.f_2.e("this$0", selectFileActivity);
                ci.f_2.e("$this_with", progressBinding);
                ci.f_2.e("$path", path);
                String adsTag = AdsManager.TAG;
                // Nothing restarts here; the work is wrapped in a RestartSelectFileTask built from
                // the binding, activity and path, and handed to the shared ad manager's showAd.
                AdsManager.SingletonHolder.INSTANCE.showAd(selectFileActivity, new RestartSelectFileTask(progressBinding, selectFileActivity, path));
                return;
            case 2:
                PdfViewerActivity viewerActivity = (PdfViewerActivity) owner;
                AlertDialog bookmarkDialog = (androidx.appcompat.app.AlertDialog) payload;
                AddBookmarkDialogBinding bookmarkBinding = (AddBookmarkDialogBinding) dialog;
                int viewerState = PdfViewerActivity.STATE;
                ci.f_2.e("this$0", viewerActivity);
                ci.f_2.e("$bookmarkDialog", bookmarkDialog);
                ci.f_2.e("$this_with", bookmarkBinding);
                PdfFileSelect pdfFileSelect = viewerActivity.getViewModel().currentFile;
                // With no current file no bookmark is saved, yet the dialog is still dismissed
                // below.
                if (pdfFileSelect != null) {
                    PdfViewerViewModel viewModel = viewerActivity.getViewModel();
                    String pdfFilePath = pdfFileSelect.pdfFile.pdfPath;
                    // The entry is trimmed, so "  Intro " is saved as "Intro"; a blank entry
                    // reaches addBookmark as an empty string.
                    String name = kotlin.text.StringsKt.trim(bookmarkBinding.nameEdit.getText().toString()).toString();
                    PdfViewerBinding viewerBinding = viewerActivity.binding;
                    if (viewerBinding != null) {
                        // One is added to the view's g0 field, so a value of 4 is stored as page
                        // 5.
                        int currentPage = viewerBinding.pdfView.g0 + 1;
                        viewModel.getClass();
                        ci.f_2.e("filePath", pdfFilePath);
                        ci.f_2.e("name", name);
                        viewModel.addBookmark(currentPage, pdfFilePath, name);
                    } else {
                        ci.f_2.h("binding");
                        throw null;
                    }
                }
                bookmarkDialog.dismiss();
                return;
            default:
                RecentActivity recentActivity = (RecentActivity) owner;
                AddBookmarkDialogBinding alertBinding = (AddBookmarkDialogBinding) payload;
                androidx.appcompat.app.AlertDialog renameDialog = (androidx.appcompat.app.AlertDialog) dialog;
                int recentState = RecentActivity.STATE;
                ci.f_2.e("this$0", recentActivity);
                ci.f_2.e("$alertBinding", alertBinding);
                ci.f_2.e("$renameDialog", renameDialog);
                RecentViewModel recentViewModel = recentActivity.getViewModel();
                String originFileName = recentViewModel.getFileNameWithoutExtension();
                EditText nameEdit = alertBinding.nameEdit;
                // An unchanged trimmed name closes the dialog without touching the file.
                if (TextUtils.equals(originFileName, kotlin.text.StringsKt.trim(nameEdit.getText().toString()).toString())) {
                    renameDialog.dismiss();
                    return;
                }
                // A rejected name marks the field with an error and leaves the dialog open for
                // correction.
                if (!recentViewModel.validateNewName(kotlin.text.StringsKt.trim(nameEdit.getText().toString()).toString())) {
                    nameEdit.setError(recentActivity.getString(R.string.invalid_file_name));
                    return;
                }
                // newFilePath is checked only after validation passed; a clash opens a Yes/No
                // warning over the rename dialog, with Yes handing the rename to
                // RenameDialogClickListener.
                if (new File(recentViewModel.newFilePath).exists()) {
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(recentActivity);
                    builder.setTitle(R.string.warning);
                    builder.setMessage(R.string.file_name_exists);
                    builder.setPositiveButton(R.string.text_yes, new RenameDialogClickListener(recentViewModel, recentActivity, renameDialog));
                    builder.setNegativeButton(R.string.text_no, null);
                    builder.setIcon(android.R.drawable.ic_dialog_alert);
                    builder.show();
                    return;
                }
                recentViewModel.changeName(recentActivity);
                renameDialog.dismiss();
                return;
        }
    }

    /**
     * Parameter order is owner, payload, dialog, action; callers must supply the types each case
     * casts.
     */
    public ActionClickListener(Object owner, Object payload, Object dialog, int action) {
        this.action = action;
        this.owner = owner;
        this.payload = payload;
        this.dialog = dialog;
    }
}
