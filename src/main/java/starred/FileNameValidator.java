/*
 * Checks the text typed into a dialog's name field and sets an error message on that field when
 * the ViewModel rejects it as a file name.
 */
package starred;

import com.valledex.pdfreader.ui.component.starred.StarredPdfActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;

import kotlin.Unit;
import app.ui.binding.AddBookmarkDialogBinding;
import kotlin.jvm.functions.Function1;
import ci.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class FileNameValidator extends Lambda implements Function1 {
    public final StarredPdfActivity activity;
    public final AddBookmarkDialogBinding binding;

    public FileNameValidator(StarredPdfActivity activity, AddBookmarkDialogBinding binding) {
        super(1);
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public Object invoke(Object p1) {
        String str = (String) p1;
        Intrinsics.checkNotNullParameter("it", str);
        // Surrounding whitespace is trimmed first, so "  report  " is checked as "report". A valid
        // name does not clear an error set earlier.
        if (!activity.getViewModel().isValidName(StringsKt.trim(str).toString())) {
            binding.nameEdit.setError(activity.getString(R.string.invalid_file_name));
        }
        return Unit.INSTANCE;
    }
}
