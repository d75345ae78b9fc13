/*
 * Builds and shows the password dialog for a PDF, but only while the view model has not loaded
 * one. The argument pair carries the file's Uri and a flag that is passed on to
 * showPasswordDialog. The OK button goes to UnlockDialogClick, Cancel goes to a
 * DialogButtonListener that dismisses the dialog and finishes the activity, and closing the dialog
 * fires FinishOnDismissListener.
 */
package app.pdfviewer;

import android.net.Uri;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;

import app.document.UnlockDialogClick;
import app.ui.binding.AddBookmarkDialogBinding;
import kotlin.Unit;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PasswordDialogLauncher extends Lambda implements Function1 {
    public final PdfViewerActivity activity;

    @Override
    public final Object invoke(Object arg) {
        Pair valuePair = (Pair) arg;
        int defaultValue = PdfViewerActivity.DEFAULT_VALUE;
        PdfViewerActivity activity = this.activity;

        // Once a PDF has loaded, the event is ignored and no dialog is built.
        if (!activity.getViewModel().hasLoadedPdf) {
            Uri uri = (Uri) valuePair.getFirst();
            boolean booleanValue = (Boolean) valuePair.getSecond();
            PdfViewerViewModel viewModel = activity.getViewModel();
            androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(activity, R.style.SetNameDialogRoundedCorner).create();
            AddBookmarkDialogBinding binding = AddBookmarkDialogBinding.inflate(LayoutInflater.from(activity));
            String string = activity.getString(R.string.enter_password);
            binding.titleText.setText(string);
            String string2 = activity.getString(R.string.enter_password);
            TextView textView = binding.nameEdit;
            textView.setHint(string2);
            // 129 is TYPE_CLASS_TEXT plus TYPE_TEXT_VARIATION_PASSWORD, so typed characters are
            // masked.
            textView.setInputType(129);

            activity.showPasswordDialog(binding, dialog, booleanValue);

            UnlockDialogClick unlockClick = new UnlockDialogClick(viewModel, uri, binding, dialog, 2);

            binding.okText.setOnClickListener(unlockClick);

            // This (dialog, activity) argument order selects mode 1 of DialogButtonListener, which
            // dismisses the dialog and finishes the activity.
            DialogButtonListener cancelListener = new DialogButtonListener(dialog, activity);
            binding.cancelText.setOnClickListener(cancelListener);
            dialog.setOnDismissListener(new FinishOnDismissListener(activity, viewModel));
            return Unit.INSTANCE;
            } return Unit.INSTANCE;

    }

    public PasswordDialogLauncher(PdfViewerActivity activity) {
        super(1);
        this.activity = activity;

    }
}
