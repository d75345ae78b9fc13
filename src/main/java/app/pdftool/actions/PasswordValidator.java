/*
 * Validates a password typed into an EditText, setting a PdfToolActivity error string on the field
 * when it is empty or contains characters outside the [\w\s] class.
 */
package app.pdftool.actions;

import android.text.TextUtils;
import android.widget.EditText;

import com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;

import java.util.regex.Pattern;

public final class PasswordValidator extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final EditText $passwordField;
    public final PdfToolActivity $activity;

    public PasswordValidator(EditText editText, PdfToolActivity pdfToolActivity) {
        super(1);
        this.$passwordField = editText;
        this.$activity = pdfToolActivity;
    }

    @Override
    public final Object c(Object obj) {
        String str = (String) obj;
        // No trimming here, unlike the file name check: "  " is not empty and matches \s, so it
        // passes.
        if (TextUtils.isEmpty(str)) {
            this.$passwordField.setError(this.$activity.getString(R.string.password_required));
        } else if (!TextUtils.isEmpty(str) ? Pattern.compile("[\\w\\s]+").matcher(str).matches() : false) {
            // valid password: nothing to report
        } else {
            // Reached when the whole string fails the pattern, for example "p@ss".
            this.$passwordField.setError(this.$activity.getString(R.string.invalid_password));
        }
        return kotlin.Unit.INSTANCE;
    }
}
