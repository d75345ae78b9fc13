/*
 * Validates a file name typed into an EditText, setting a PdfToolActivity error string on the
 * field when the name is blank or has disallowed characters.
 */
package app.pdftool.actions;

import android.text.TextUtils;
import android.widget.EditText;

import com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;

import java.util.regex.Pattern;

public final class FileNameValidator extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final EditText $nameField;
    public final PdfToolActivity $activity;

    public FileNameValidator(EditText editText, PdfToolActivity pdfToolActivity) {
        super(1);
        this.$nameField = editText;
        this.$activity = pdfToolActivity;
    }

    @Override
    public final Object c(Object obj) {
        // Trimming comes first, so "   " gets file_name_required rather than invalid_file_name.
        String str = (String) obj;
        if (TextUtils.isEmpty(kotlin.text.StringsKt.trim(str).toString())) {
            this.$nameField.setError(this.$activity.getString(R.string.file_name_required));
        } else {
            String trim = kotlin.text.StringsKt.trim(str).toString();
            // matches() must cover the whole trimmed name: "my file 2" passes, "report.pdf" fails
            // on the dot, and a passing name sets no error.
            if (TextUtils.isEmpty(kotlin.text.StringsKt.trim(trim).toString()) || !Pattern.compile("[\\w\\s]+").matcher(kotlin.text.StringsKt.trim(trim).toString()).matches()) {
                this.$nameField.setError(this.$activity.getString(R.string.invalid_file_name));
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
