/*
 * Handles an option number emitted by the starred view model by asking for a password before the
 * option is acted on. Unless the view model is refreshing, it builds a rounded dialog titled with
 * the PDF currently selected in the bottom sheet and adds a masked password field. It then lets
 * the activity show the dialog, gives OK a listener that carries the option and the dialog, and
 * gives cancel a listener that dismisses it.
 */
package starred;

import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;

import com.valledex.pdfreader.ui.component.starred.StarredPdfActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;

import app.pdf.main.DialogDismissClickListener;
import app.ui.binding.AddBookmarkDialogBinding;
import kotlin.jvm.functions.Function1;
import ci.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class StarredOptionOpenHandler extends Lambda implements Function1 {
    public final StarredPdfActivity $activity;
    public final StarredViewModel this$0;

    public StarredOptionOpenHandler(StarredPdfActivity starredPdfActivity, StarredViewModel starredViewModel) {
        super(1);
        this.this$0 = starredViewModel;
        this.$activity = starredPdfActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Integer num = (Integer) obj;
        // During a refresh the option is dropped rather than queued, and Unit is still returned.
        if (!this.this$0.isRefreshing) {
            Intrinsics.d("optionOpen", num);
            int intValue = num.intValue();
            StarredPdfActivity starredPdfActivity = this.$activity;
            starredPdfActivity.getClass();
            AlertDialog dialog = new AlertDialog.Builder(starredPdfActivity, R.style.SetNameDialogRoundedCorner).create();
            AddBookmarkDialogBinding inflate = AddBookmarkDialogBinding.inflate(LayoutInflater.from(starredPdfActivity));
            // The title comes from the bottom-sheet selection rather than from the emitted value,
            // so that selection has to be set before the option arrives.
            inflate.titleText.setText(starredPdfActivity.getViewModel().getPdfFileSelectionBottomSheet().pdfFile.pdfName);
            inflate.nameEdit.setHint(starredPdfActivity.getString(R.string.enter_password));
            // Text input with password variation
            inflate.nameEdit.setInputType(129);
            starredPdfActivity.showPasswordDialog(inflate, dialog);
            inflate.okText.setOnClickListener(new UnlockClickListener(starredPdfActivity, inflate, intValue, dialog));
            inflate.cancelText.setOnClickListener(new DialogDismissClickListener(dialog, 5));
        }
        return Unit.INSTANCE;
    }
}
