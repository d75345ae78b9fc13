/*
 * Dialog button listener whose only effect is to cancel the dialog that was clicked.
 */
package app.document;

import android.content.DialogInterface;

import com.valledex.pdfreader.ui.component.document.DocumentActivity;

public final class CancelDialogClick implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = DocumentActivity.REQUEST_CODE_NONE;
        // cancel also runs any OnCancelListener set on the dialog, which dismiss would not.
        dialogInterface.cancel();
    }
}
