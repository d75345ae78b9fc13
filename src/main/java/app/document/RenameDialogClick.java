/*
 * Rename-confirm button listener shared by the document and search screens. It asks the matching
 * view model to rename the file, passing its activity, and then dismisses the rename dialog. Kind
 * 0 selects the document pair, and any other value selects the search pair.
 */
package app.document;

import android.content.DialogInterface;

import app.pdf.list.BaseViewModel;
import app.search.SearchViewModel;
import com.valledex.pdfreader.ui.component.document.DocumentActivity;
import com.valledex.pdfreader.ui.component.search.SearchActivity;

public final class RenameDialogClick implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * target and activity must match kind. Kind 0 needs a DocumentViewModel and a
     * DocumentActivity, and any other kind needs a SearchViewModel and a SearchActivity. Otherwise
     * the casts in onClick throw ClassCastException.
     */
    public final BaseViewModel target;
    public final e.j_2 activity;
    /**
     * The dialog that gets dismissed is this stored one, not the DialogInterface passed to
     * onClick.
     */
    public final androidx.appcompat.app.AlertDialog dialog;

    public RenameDialogClick(BaseViewModel target, e.j_2 activity, androidx.appcompat.app.AlertDialog dialog, int kind) {
        this.kind = kind;
        this.target = target;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                DocumentViewModel documentViewModel = (DocumentViewModel) this.target;
                DocumentActivity documentActivity = (DocumentActivity) this.activity;
                androidx.appcompat.app.AlertDialog renameDialog = this.dialog;
                int i2 = DocumentActivity.REQUEST_CODE_NONE;
                ci.f_2.e("$this_with", documentViewModel);
                ci.f_2.e("this$0", documentActivity);
                ci.f_2.e("$renameDialog", renameDialog);
                // renameFile runs before dismiss, so if it throws, the dialog stays on screen.
                documentViewModel.renameFile(documentActivity);
                renameDialog.dismiss();
                break;
            default:
                SearchViewModel searchViewModel = (SearchViewModel) this.target;
                SearchActivity searchActivity = (SearchActivity) this.activity;
                androidx.appcompat.app.AlertDialog searchRenameDialog = this.dialog;
                int i3 = SearchActivity.DEFAULT_POSITION;
                ci.f_2.e("$this_with", searchViewModel);
                ci.f_2.e("this$0", searchActivity);
                ci.f_2.e("$renameDialog", searchRenameDialog);
                // Same order as kind 0, but on the search screen's view model and activity.
                searchViewModel.renameFile(searchActivity);
                searchRenameDialog.dismiss();
                break;
        }
    }
}
