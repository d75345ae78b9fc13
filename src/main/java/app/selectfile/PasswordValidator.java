/*
 * Validates the password field of a SelectFileActivity dialog when invoked through c. Empty text
 * sets the "password required" error. Other text must match [\w\s]+ in full, so "abc 12" passes
 * and "p@ss" gets the invalid password error. Unlike the file name check, no trimming happens, so
 * "   " counts as valid. Valid text leaves any existing error in place, and c always returns Unit.
 */
package app.selectfile;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.valledex.pdfreader.ui.component.pdftool.selectfile.SelectFileActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;

import java.util.regex.Pattern;

public final class PasswordValidator extends kotlin.jvm.internal.Lambda implements bi.l_2 {

    public final EditText passwordInput;
    public final SelectFileActivity activity;

    public PasswordValidator(EditText text, SelectFileActivity selectFileActivity) {
        super(1);
        this.activity = selectFileActivity;
        this.passwordInput = text;
    }

    @Override
    public final Object c(Object obj) {
        String str = (String) obj;
        ci.f_2.e("it", str);
        boolean isZero = TextUtils.isEmpty(str);
        TextView textView = this.passwordInput;
        Context context = this.activity;
        if (isZero) {
            textView.setError(context.getString(R.string.password_required));
        } else if (TextUtils.isEmpty(str) || !Pattern.compile("[\\w\\s]+").matcher(str).matches()) {
            textView.setError(context.getString(R.string.invalid_password));
        }
        return kotlin.Unit.INSTANCE;
    }

}
