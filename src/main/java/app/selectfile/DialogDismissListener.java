/*
 * Calls resetState on the select-file view model each time the dialog it is attached to is
 * dismissed, including dismissals made from code. UnlockFileClickListener sets the view model's
 * skipReset flag before it dismisses the same dialog.
 */
package app.selectfile;

import android.content.DialogInterface;

import com.valledex.pdfreader.ui.component.pdftool.selectfile.SelectFileActivity;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final SelectFileActivity activity;

    public DialogDismissListener(SelectFileActivity selectFileActivity) {
        this.activity = selectFileActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int defaultValue = SelectFileActivity.DEFAULT_VALUE;
        SelectFileActivity selectFileActivity = this.activity;
        ci.f_2.e("this$0", selectFileActivity);
        selectFileActivity.getViewModel().resetState();
    }
}
