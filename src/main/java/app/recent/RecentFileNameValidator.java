/*
 * Receives the text typed in the rename dialog, trims it, and asks the view model's
 * validateNewName about it. If the answer is false, the name field gets the invalid-file-name
 * error. If it is true, nothing is changed, so an error set earlier stays on the field.
 */
package app.recent;

import com.valledex.pdfreader.ui.component.recent.RecentActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;

import app.ui.binding.AddBookmarkDialogBinding;

/**
 * Validates the trimmed file name entered in the rename dialog and shows an error on the name field if it is invalid.
 */
public final class RecentFileNameValidator extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final RecentActivity activity;
    public final AddBookmarkDialogBinding binding;

    public RecentFileNameValidator(RecentActivity recentActivity, AddBookmarkDialogBinding addBookmarkDialogBinding) {
        super(1);
        this.activity = recentActivity;
        this.binding = addBookmarkDialogBinding;
    }

    @Override
    public final Object c(Object obj) {
        String str = (String) obj;
        ci.f_2.e("it", str);
        int initialState = RecentActivity.INITIAL_STATE;
        RecentActivity recentActivity = this.activity;
        // Trimming removes only leading and trailing whitespace; for example, "  report " is
        // checked as "report".
        if (!recentActivity.getViewModel().validateNewName(kotlin.text.StringsKt.trim(str).toString())) {
            this.binding.nameEdit.setError(recentActivity.getString(R.string.invalid_file_name));
        }
        return kotlin.Unit.INSTANCE;
    }
}
