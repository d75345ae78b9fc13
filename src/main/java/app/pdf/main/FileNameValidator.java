/*
 * Checks a typed file name each time it is invoked with the text, and puts the invalid-name error
 * on the dialog's name field when the main view model rejects it.
 */
package app.pdf.main;

import com.valledex.pdfreader.ui.component.main.MainActivity;

import app.ui.binding.AddBookmarkDialogBinding;

import com.zenlavo.pdfviewer.freepdfreader.R;

public final class FileNameValidator extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final AddBookmarkDialogBinding binding;
    public final MainActivity activity;

    public FileNameValidator(MainActivity mainActivity, AddBookmarkDialogBinding addBookmarkDialogBinding) {
        super(1);
        this.activity = mainActivity;
        this.binding = addBookmarkDialogBinding;
    }

    @Override
    public final Object c(Object obj) {
        String it = (String) obj;
        ci.f_2.e("it", it);
        int i = MainActivity.INITIAL_STATE;
        MainActivity mainActivity = this.activity;
        // The text is trimmed first, so leading or trailing spaces alone never decide the result;
        // a name that passes does not touch the field's error.
        if (!mainActivity.getViewModel().isValidFileName(kotlin.text.StringsKt.trim(it).toString())) {
            this.binding.nameEdit.setError(mainActivity.getString(R.string.invalid_file_name));
        }
        return kotlin.Unit.INSTANCE;
    }
}
