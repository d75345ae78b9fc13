/*
 * Checks a name typed in the rename dialog. The text is trimmed of surrounding whitespace and
 * passed to the view model's validateNewName. An invalid result puts the invalid_file_name error
 * on the name field.
 */
package app.search;

import app.ui.binding.AddBookmarkDialogBinding;

import com.valledex.pdfreader.ui.component.search.SearchActivity;

public final class FileNameErrorHandler extends kotlin.jvm.internal.Lambda implements bi.l_2 {

    public final SearchActivity activity;
    public final AddBookmarkDialogBinding binding;

    public FileNameErrorHandler(SearchActivity activity, AddBookmarkDialogBinding binding) {
        super(1);
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final Object c(Object o) {
        String newName = (String) o;
        ci.f_2.e("it", newName);
        int DEFAULT_POSITION = SearchActivity.DEFAULT_POSITION;
        SearchActivity activity = this.activity;
        // Because of the trim, "  report " is checked as "report"; the untrimmed text is never
        // validated.
        boolean isNameValid = activity.getViewModel().validateNewName(kotlin.text.StringsKt.trim(newName).toString());
        AddBookmarkDialogBinding binding = this.binding;
        if (!isNameValid) {
            binding.nameEdit.setError(activity.getString(com.zenlavo.pdfviewer.freepdfreader.R.string.invalid_file_name));
        }
        return kotlin.Unit.INSTANCE;
    }
}
