/*
 * Cancels the dialog whose button was pressed. The kind given at construction picks the branch: 0
 * for the search screen, any other value for the starred screen. Both branches end by calling
 * cancel on the dialog.
 */
package app.search;

import android.content.DialogInterface;

import com.valledex.pdfreader.ui.component.search.SearchActivity;
import com.valledex.pdfreader.ui.component.starred.StarredPdfActivity;

public final class CancelDialogListener implements DialogInterface.OnClickListener {

    public final int kind;

    public CancelDialogListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                int DEFAULT_POSITION = SearchActivity.DEFAULT_POSITION;
                dialog.cancel();
                return;
            default:
                int DEFAULT_VALUE = StarredPdfActivity.DEFAULT_VALUE;
                dialog.cancel();
        }
    }
}
