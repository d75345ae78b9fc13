/*
 * Dispatches clicks for several screens through one listener whose action code picks the handler
 * and decides how the three Object slots are cast. Action 0 forwards a FileListAdapter row click
 * as onItemClick, 2 passes a rating dialog to MainActivity, 3 extracts images at a chosen quality,
 * and 4 validates a jump-to-page entry before an ad. Actions 1 and 5, and any other value, run the
 * same rename sequence for the document, search and starred screens. Each rename case compares the
 * trimmed entry with the current name, validates it, checks the target path, then renames or asks
 * before continuing.
 */
package app.pdf.list;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdsManager;
import app.ui.binding.AddBookmarkDialogBinding;
import app.ui.binding.ExtractImagesDialogBinding;
import app.ui.binding.PdfViewerBinding;
import databinding.RateDialogBinding;
import app.document.DocumentViewModel;
import app.document.RenameDialogClick;
import app.pdf.model.PdfFile;
import app.pdfviewer.JumpToPageConfirmListener;
import app.search.SearchViewModel;

import com.valledex.pdfreader.ui.component.document.DocumentActivity;
import com.valledex.pdfreader.ui.component.main.MainActivity;
import com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity;
import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity;
import com.valledex.pdfreader.ui.component.search.SearchActivity;
import com.valledex.pdfreader.ui.component.starred.StarredPdfActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;



import java.io.File;

import starred.RenameClickListener;
import starred.StarredViewModel;

/**
 * Click listener shared by several screens; {@code action} selects which handler runs.
 */
public final class DialogClickListener implements View.OnClickListener {
    /**
     * Cases are listed in the order 0, 2, 1, 3, 4, 5, which has no effect on dispatch; any value
     * outside 0 to 5 reaches the starred rename.
     */
    public final int action;
    /**
     * Holds the row's view holder for action 0, the framework android.app.AlertDialog for 2, and
     * appcompat AlertDialogs for the rest.
     */
    public final Object dialog;
    /**
     * The adapter for 0, a dialog binding for 2, 3 and 4, and the screen's activity for 1, 5 and
     * the default.
     */
    public final Object owner;
    /**
     * The PdfFile for 0, the activity for 2, 3 and 4, and the rename binding for 1, 5 and the
     * default.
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
                FileListAdapter adapter = (FileListAdapter) owner;
                PdfFile pdfFile = (PdfFile) payload;
                RecyclerView.ViewHolder holder = (FileListAdapter.FileViewHolder) dialog;
                ci.f_2.e("this$0", adapter);
                ci.f_2.e("$pdfFile", pdfFile);
                ci.f_2.e("this$1", holder);
                // Unlike action 0 of ActionClickListener, this reports onItemClick, with the
                // position read from the holder at click time.
                adapter.listener.onItemClick(pdfFile, holder.getAdapterPosition());
                return;
            case 2:
                // The rating binding, activity and dialog are forwarded unchanged; MainActivity
                // decides what a submission does.
                MainActivity.onRateSubmitted((RateDialogBinding) owner, (MainActivity) payload, (AlertDialog) dialog);
                return;
            case 1:
                DocumentActivity documentActivity = (DocumentActivity) owner;
                AddBookmarkDialogBinding alertBinding = (AddBookmarkDialogBinding) payload;
                androidx.appcompat.app.AlertDialog renameDialog = (androidx.appcompat.app.AlertDialog) dialog;
                int documentState = DocumentActivity.STATE;
                ci.f_2.e("this$0", documentActivity);
                ci.f_2.e("$alertBinding", alertBinding);
                ci.f_2.e("$renameDialog", renameDialog);
                DocumentViewModel documentViewModel = documentActivity.getViewModel();
                String originFileName = documentViewModel.getFileNameWithoutExtension();
                EditText nameEdit = alertBinding.nameEdit;
                // Document rename: an unchanged trimmed name just closes the dialog, skipping
                // validation and any file access.
                if (TextUtils.equals(originFileName, kotlin.text.StringsKt.trim(nameEdit.getText().toString()).toString())) {
                    renameDialog.dismiss();
                    return;
                }
                // prepareNewName returning false marks the field with an error and keeps the
                // dialog open; only a true result lets newFilePath be checked.
                if (!documentViewModel.prepareNewName(kotlin.text.StringsKt.trim(nameEdit.getText().toString()).toString())) {
                    nameEdit.setError(documentActivity.getString(R.string.invalid_file_name));
                    return;
                } else if (new File(documentViewModel.newFilePath).exists()) {
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(documentActivity);
                    builder.setTitle(R.string.warning);
                    builder.setMessage(R.string.file_name_exists);
                    builder.setPositiveButton(R.string.text_yes, new RenameDialogClick(documentViewModel, documentActivity, renameDialog, 0));
                    builder.setNegativeButton(R.string.text_no, null);
                    builder.setIcon(android.R.drawable.ic_dialog_alert);
                    builder.show();
                    return;
                } else {
                    // No clash, so the rename runs at once and the dialog closes afterwards.
                    documentViewModel.renameFile(documentActivity);
                    renameDialog.dismiss();
                    return;
                }
            case 3:
                ExtractImagesDialogBinding extractBinding = (ExtractImagesDialogBinding) owner;
                PdfToolActivity toolActivity = (PdfToolActivity) payload;
                androidx.appcompat.app.AlertDialog extractImageDialog = (androidx.appcompat.app.AlertDialog) dialog;
                int toolState = PdfToolActivity.STATE;
                ci.f_2.e("$this_with", extractBinding);
                ci.f_2.e("this$0", toolActivity);
                ci.f_2.e("$extractImageDialog", extractImageDialog);
                // getCheckedRadioButtonId returns -1 when nothing is selected, which matches
                // neither low nor medium and so falls to the highest setting.
                int checkedRadioButtonId = extractBinding.radioGroup.getCheckedRadioButtonId();
                if (checkedRadioButtonId == extractBinding.lowRadio.getId()) {
                    // Each choice pairs a quality level with the value given to extractImages: low
                    // gives 0 and 30, medium 1 and 65, otherwise 2 and 100; the level is set
                    // before extractImages is called.
                    toolActivity.getViewModel().setQualityLevel(0);
                    toolActivity.extractImages(30);
                } else if (checkedRadioButtonId == extractBinding.mediumRadio.getId()) {
                    toolActivity.getViewModel().setQualityLevel(1);
                    toolActivity.extractImages(65);
                } else {
                    toolActivity.getViewModel().setQualityLevel(2);
                    toolActivity.extractImages(100);
                }
                // The dialog closes after extractImages returns, whichever quality was picked.
                extractImageDialog.dismiss();
                return;
            case 4:
                AddBookmarkDialogBinding jumpBinding = (AddBookmarkDialogBinding) owner;
                PdfViewerActivity viewerActivity = (PdfViewerActivity) payload;
                androidx.appcompat.app.AlertDialog jumpToPageDialog = (androidx.appcompat.app.AlertDialog) dialog;
                int viewerState = PdfViewerActivity.STATE;
                ci.f_2.e("$this_with", jumpBinding);
                ci.f_2.e("this$0", viewerActivity);
                ci.f_2.e("$jumpToPageDialog", jumpToPageDialog);
                EditText pageEdit = jumpBinding.nameEdit;
                // Jump to page: an empty field gets a prompt error rather than the invalid-page
                // error.
                if (TextUtils.isEmpty(pageEdit.getText().toString())) {
                    pageEdit.setError(viewerActivity.getString(R.string.please_enter_page));
                } else {
                    // Fewer than ten characters keeps parseInt within int range, since nine digits
                    // top out at 999,999,999; a ten-character entry skips parsing and gets the
                    // invalid-page error.
                    if (pageEdit.getText().toString().length() < 10) {
                        int page = Integer.parseInt(pageEdit.getText().toString());
                        PdfViewerBinding viewerBinding = viewerActivity.binding;
                        if (viewerBinding == null) {
                            ci.f_2.h("binding");
                            throw null;
                        }
                        // Accepted pages run from 1 to the page count: with 12 pages, "7"
                        // proceeds, while "0" or "15" fall through to the invalid-page error.
                        if (page <= viewerBinding.pdfView.getPageCount() && Integer.parseInt(pageEdit.getText().toString()) != 0) {
                            String adsTag = AdsManager.TAG;
                            // The jump is not made here; a JumpToPageConfirmListener holding the
                            // activity, binding and dialog is handed to showAd, and returning
                            // skips the error below.
                            AdsManager.SingletonHolder.INSTANCE.showAd(viewerActivity, new JumpToPageConfirmListener(viewerActivity, jumpBinding, jumpToPageDialog));
                            return;
                        }
                    }
                    // Reached for ten or more characters or an out-of-range page; the dialog stays
                    // open.
                    pageEdit.setError(viewerActivity.getString(R.string.invalid_page_number));
                }
                return;
            case 5:
                SearchActivity searchActivity = (SearchActivity) owner;
                AddBookmarkDialogBinding searchBinding = (AddBookmarkDialogBinding) payload;
                androidx.appcompat.app.AlertDialog searchRenameDialog = (androidx.appcompat.app.AlertDialog) dialog;
                int searchState = SearchActivity.STATE;
                ci.f_2.e("this$0", searchActivity);
                ci.f_2.e("$alertBinding", searchBinding);
                ci.f_2.e("$renameDialog", searchRenameDialog);
                SearchViewModel searchViewModel = searchActivity.getViewModel();
                String searchFileName = searchViewModel.getFileNameWithoutExtension();
                EditText searchNameEdit = searchBinding.nameEdit;
                // Search rename follows the document sequence, using validateNewName and the view
                // model's newPath.
                if (TextUtils.equals(searchFileName, kotlin.text.StringsKt.trim(searchNameEdit.getText().toString()).toString())) {
                    searchRenameDialog.dismiss();
                    return;
                }
                if (!searchViewModel.validateNewName(kotlin.text.StringsKt.trim(searchNameEdit.getText().toString()).toString())) {
                    searchNameEdit.setError(searchActivity.getString(R.string.invalid_file_name));
                    return;
                } else if (new File(searchViewModel.newPath).exists()) {
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(searchActivity);
                    builder.setTitle(R.string.warning);
                    builder.setMessage(R.string.file_name_exists);
                    // Same RenameDialogClick class as the document case, here with trailing
                    // argument 1 and the search view model.
                    builder.setPositiveButton(R.string.text_yes, new RenameDialogClick(searchViewModel, searchActivity, searchRenameDialog, 1));
                    builder.setNegativeButton(R.string.text_no, null);
                    builder.setIcon(android.R.drawable.ic_dialog_alert);
                    builder.show();
                    return;
                } else {
                    searchViewModel.renameFile(searchActivity);
                    searchRenameDialog.dismiss();
                    return;
                }
            default:
                StarredPdfActivity starredActivity = (StarredPdfActivity) owner;
                AddBookmarkDialogBinding starredBinding = (AddBookmarkDialogBinding) payload;
                androidx.appcompat.app.AlertDialog starredRenameDialog = (androidx.appcompat.app.AlertDialog) dialog;
                int starredState = StarredPdfActivity.STATE;
                ci.f_2.e("this$0", starredActivity);
                ci.f_2.e("$alertBinding", starredBinding);
                ci.f_2.e("$renameDialog", starredRenameDialog);
                StarredViewModel starredViewModel = starredActivity.getViewModel();
                String starredFileName = starredViewModel.getFileNameWithoutExtension();
                EditText starredNameEdit = starredBinding.nameEdit;
                // Starred rename: an unchanged name closes the dialog, and isValidName gates the
                // check of newPath.
                if (TextUtils.equals(starredFileName, kotlin.text.StringsKt.trim(starredNameEdit.getText().toString()).toString())) {
                    starredRenameDialog.dismiss();
                    return;
                }
                if (!starredViewModel.isValidName(kotlin.text.StringsKt.trim(starredNameEdit.getText().toString()).toString())) {
                    starredNameEdit.setError(starredActivity.getString(R.string.invalid_file_name));
                    return;
                } else if (new File(starredViewModel.newPath).exists()) {
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(starredActivity);
                    builder.setTitle(R.string.warning);
                    builder.setMessage(R.string.file_name_exists);
                    // A clash confirmed with Yes is finished by RenameClickListener; No leaves the
                    // rename dialog open.
                    builder.setPositiveButton(R.string.text_yes, new RenameClickListener(starredViewModel, starredActivity, starredRenameDialog));
                    builder.setNegativeButton(R.string.text_no, null);
                    builder.setIcon(android.R.drawable.ic_dialog_alert);
                    builder.show();
                    return;
                } else {
                    // Rename first and dismiss second, so the dialog stays up until renameFile
                    // returns.
                    starredViewModel.renameFile(starredActivity);
                    starredRenameDialog.dismiss();
                    return;
                }
        }
    }

    /**
     * Parameters run owner, payload, dialog, action; each case casts the slots to fixed types, so
     * a mismatch throws ClassCastException only on click.
     */
    public DialogClickListener(Object owner, Object payload, Object dialog, int action) {
        this.action = action;
        this.owner = owner;
        this.payload = payload;
        this.dialog = dialog;
    }
}
