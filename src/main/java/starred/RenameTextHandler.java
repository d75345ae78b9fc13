/*
 * Checks the rename text on each edit. c receives the edited string, trims it, asks the
 * StarredPdfActivity's view model whether it is a valid name, and on a rejection sets the
 * invalid_file_name string as the error on the binding's nameEdit field.
 */
package starred;

import com.valledex.pdfreader.ui.component.starred.StarredPdfActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;

import app.ui.binding.AddBookmarkDialogBinding;

/** Checks the starred screen's rename field after every edit: letters, digits, '_' and spaces only. */
public final class RenameTextHandler extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final StarredPdfActivity activity;
    public final AddBookmarkDialogBinding binding;

    public RenameTextHandler(StarredPdfActivity starredPdfActivity, AddBookmarkDialogBinding addBookmarkDialogBinding) {
        // super(1) gives the lambda an arity of one, matching the single string that c takes.
        super(1);
        this.activity = starredPdfActivity;
        this.binding = addBookmarkDialogBinding;
    }

    @Override
    public final Object c(Object obj) {
        String name = (String) obj;
        if (!this.activity.getViewModel().isValidName(name.trim())) {
            this.binding.nameEdit.setError(this.activity.getString(R.string.invalid_file_name));
        }
        // Returns Unit because the caller treats this as a one-argument function returning Unit.
        return kotlin.Unit.INSTANCE;
    }
}
