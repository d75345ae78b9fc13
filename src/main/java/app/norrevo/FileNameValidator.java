/*
 * Checks a typed file name. If the name is blank or holds characters other than word characters
 * and whitespace, it sets an invalid-name error on the dialog's name field. A valid name sets
 * nothing, so an earlier error is left in place.
 */
package app.norrevo;

import android.text.TextUtils;

import com.valledex.pdfreader.ui.component.pdftool.norrevo.NorreVoPdfActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;

import java.util.regex.Pattern;

import app.ui.binding.AddBookmarkDialogBinding;

public final class FileNameValidator extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final AddBookmarkDialogBinding binding;
    public final NorreVoPdfActivity activity;

    public FileNameValidator(AddBookmarkDialogBinding binding, NorreVoPdfActivity activity) {
        super(1);
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final Object c(Object obj) {
        String it = (String) obj;
        ci.f_2.e("it", it);
        String name = kotlin.text.StringsKt.trim(it).toString();
        ci.f_2.e("name", name);
        boolean valid;
        // The input is trimmed first, so a name of only spaces counts as empty and invalid. For
        // example, "  my file " is checked as "my file" and passes, while "a.pdf" fails on the
        // dot.
        if (!TextUtils.isEmpty(kotlin.text.StringsKt.trim(name).toString())) {
            String input = kotlin.text.StringsKt.trim(name).toString();
            // Only letters, digits, underscores and whitespace are accepted
            Pattern pattern = Pattern.compile("[\\w\\s]+");
            ci.f_2.d("compile(pattern)", pattern);
            ci.f_2.e("input", input);
            valid = pattern.matcher(input).matches();
        } else {
            valid = false;
        }
        if (!valid) {
            binding.nameEdit.setError(activity.getString(R.string.invalid_file_name));
        }
        // Always returns Unit; the outcome is visible only through the field's error.
        return kotlin.Unit.INSTANCE;
    }
}
