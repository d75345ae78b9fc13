/*
 * Checks, as a one-argument callback, a file name typed into the bookmark-dialog binding's
 * nameEdit. It sets an error on that field when the name is blank or contains characters other
 * than letters, digits, underscore and whitespace.
 */
package app.selectfile;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.valledex.pdfreader.ui.component.pdftool.selectfile.SelectFileActivity;

import java.util.regex.Pattern;

public final class FileNameValidator2 extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final app.ui.binding.AddBookmarkDialogBinding binding;
    public final SelectFileActivity activity;

    public FileNameValidator2(app.ui.binding.AddBookmarkDialogBinding binding, SelectFileActivity selectFileActivity) {
        super(1);
        this.binding = binding;
        this.activity = selectFileActivity;
    }

    @Override
    public final Object c(Object obj) {
        String str = (String) obj;
        ci.f_2.e("it", str);
        app.ui.binding.AddBookmarkDialogBinding binding = this.binding;
        // Blankness is judged from the field's current text, while the pattern check below uses
        // the trimmed callback argument.
        boolean empty = TextUtils.isEmpty(kotlin.text.StringsKt.trim(binding.nameEdit.getText().toString()).toString());
        TextView editText = binding.nameEdit;
        Context context = this.activity;
        if (empty) {
            editText.setError(context.getString(com.zenlavo.pdfviewer.freepdfreader.R.string.file_name_required));
        } else {
            String name = kotlin.text.StringsKt.trim(str).toString();
            ci.f_2.e("name", name);
            boolean isValid;
            // Java's \w covers only ASCII letters, digits and underscore by default, so "report_2
            // final" passes while "a.b" or "résumé" fails.
            if ((!TextUtils.isEmpty(kotlin.text.StringsKt.trim(name).toString())) && Pattern.compile("[\\w\\s]+").matcher(kotlin.text.StringsKt.trim(name).toString()).matches()) {
                isValid = true;
            } else {
                isValid = false;
            }
            if (!isValid) {
                editText.setError(context.getString(com.zenlavo.pdfviewer.freepdfreader.R.string.invalid_file_name));
            }
        }
        // The result is always Unit; the outcome shows only as an error set on the field.
        return kotlin.Unit.INSTANCE;
    }
}
