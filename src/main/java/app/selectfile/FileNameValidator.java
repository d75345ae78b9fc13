package app.selectfile;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.valledex.pdfreader.ui.component.pdftool.selectfile.SelectFileActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;

import java.util.regex.Pattern;

/**
 * Sets an error on fileNameInput when the entered name is blank or contains disallowed characters.
 * A name that passes sets no error.
 */
public final class FileNameValidator extends kotlin.jvm.internal.Lambda implements bi.l_2 {

    public final EditText fileNameInput;
    public final SelectFileActivity activity;

    public FileNameValidator(EditText text, SelectFileActivity selectFileActivity) {
        super(1);
        this.fileNameInput = text;
        this.activity = selectFileActivity;
    }

    @Override
    public final Object c(Object obj) {
        String str = (String) obj;
        ci.f_2.e("it", str);
        // Text that is empty after StringsKt.trim is reported as required rather than invalid.
        boolean isZero = TextUtils.isEmpty(kotlin.text.StringsKt.trim(str).toString());
        Context context = this.activity;
        TextView textView = this.fileNameInput;
        if (isZero) {
            textView.setError(context.getString(R.string.file_name_required));
        } else {
            String name = kotlin.text.StringsKt.trim(str).toString();
            boolean isValid;
            // Text that becomes empty after the further StringsKt.trim step counts as invalid. Otherwise
            // it must match in full, so "report 2" passes and "report.pdf" fails.
            if (!TextUtils.isEmpty(kotlin.text.StringsKt.trim(name).toString())) {
                String input = kotlin.text.StringsKt.trim(name).toString();
                // Only word characters and whitespace are allowed
                isValid = Pattern.compile("[\\w\\s]+").matcher(input).matches();
            } else {
                isValid = false;
            }
            if (!isValid) {
                textView.setError(context.getString(R.string.invalid_file_name));
            }
        }
        return kotlin.Unit.INSTANCE;
    }

}
