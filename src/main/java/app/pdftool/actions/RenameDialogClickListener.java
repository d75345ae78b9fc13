/*
 * Confirm handler that captures a dialog, its input binding, the selected PdfFileSelect and the
 * tool activity at construction and uses them on each click. The entered text is not checked
 * beyond trimming, so blank input reaches removePassword as an empty string.
 */
package app.pdftool.actions;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.pdf.model.PdfFileSelect;
import app.ui.binding.AddBookmarkDialogBinding;
import com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity;

/**
 * On confirm, closes both the clicked dialog and the stored one, then calls removePassword with
 * the item and the nameEdit text passed through StringsKt.trim.
 */
public final class RenameDialogClickListener implements DialogInterface.OnClickListener {

    public final AddBookmarkDialogBinding binding;
    public final PdfFileSelect item;
    public final PdfToolActivity activity;
    public final AlertDialog dialog;

    /**
     * The constructor takes dialog, activity, item, binding in that order, which differs from the
     * field order.
     */
    public RenameDialogClickListener(final AlertDialog dialog, final PdfToolActivity activity2,final PdfFileSelect item, final AddBookmarkDialogBinding binding) {
        this.dialog = dialog;
        this.activity = activity2;
        this.item = item;
        this.binding = binding;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int n) {
        final int removePassword = PdfToolActivity.defaultValue;
        final AlertDialog dialog = this.dialog;
        ci.f_2.e("$renameDialog", (Object)dialog);
        final PdfToolActivity activity1 = this.activity;
        ci.f_2.e("this$0", (Object)activity1);
        final AddBookmarkDialogBinding binding = this.binding;
        ci.f_2.e("$this_with", (Object)binding);
        // Both dialogs are dismissed before removePassword runs, so the prompt is gone even when
        // that call fails.
        dialogInterface.dismiss();
        dialog.dismiss();
        activity1.removePassword(this.item, kotlin.text.StringsKt.trim(binding.nameEdit.getText().toString()).toString());
    }
}
