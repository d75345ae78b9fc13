/*
 * Dismisses its dialog when its view is clicked, with one listener type serving several screens.
 * The mode picks a branch whose only difference is the label given to the null check, so every
 * mode ends in the same dismiss call.
 */
package app.pdf.main;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.valledex.pdfreader.ui.component.main.MainActivity;
import com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity;
import com.valledex.pdfreader.ui.component.pdftool.norrevo.NorreVoPdfActivity;
import com.valledex.pdfreader.ui.component.search.SearchActivity;
import com.valledex.pdfreader.ui.component.starred.StarredPdfActivity;

import ci.Intrinsics;

public final class DialogDismissClickListener implements View.OnClickListener {

    /**
     * Values 0 to 4 pick the labelled branches, and any other value, including negatives, falls to
     * the default branch.
     */
    public final int mode;

    public final AlertDialog dialog;

    public DialogDismissClickListener(AlertDialog alertDialog, int mode) {
        this.mode = mode;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                // Mode 0 reports a null dialog under the unlock label.
                int requestCode = AllPdfFileFragment.REQUEST_CODE;
                AlertDialog alertDialog = this.dialog;
                Intrinsics.checkNotNullParameter("$unlockFileDialog", alertDialog);
                alertDialog.dismiss();
                break;
            }
            case 1: {
                // Mode 1 uses the rename label.
                int state = MainActivity.INITIAL_STATE;
                AlertDialog alertDialog = this.dialog;
                Intrinsics.checkNotNullParameter("$renameDialog", alertDialog);
                alertDialog.dismiss();
                break;
            }
            case 2: {
                // Mode 2 uses the compress label.
                int state = PdfToolActivity.INITIAL_STATE;
                AlertDialog alertDialog = this.dialog;
                Intrinsics.checkNotNullParameter("$compressFileDialog", alertDialog);
                alertDialog.dismiss();
                break;
            }
            case 3: {
                // Mode 3 uses the set-name label.
                int state = NorreVoPdfActivity.INITIAL_STATE;
                AlertDialog alertDialog = this.dialog;
                Intrinsics.checkNotNullParameter("$setNameDialog", alertDialog);
                alertDialog.dismiss();
                break;
            }
            case 4: {
                // Mode 4 uses the unlock label again, as does the default branch.
                int position = SearchActivity.DEFAULT_POSITION;
                AlertDialog alertDialog = this.dialog;
                Intrinsics.checkNotNullParameter("$unlockFileDialog", alertDialog);
                alertDialog.dismiss();
                break;
            }
            default: {
                int defaultValue = StarredPdfActivity.DEFAULT_VALUE;
                AlertDialog alertDialog = this.dialog;
                Intrinsics.checkNotNullParameter("$unlockFileDialog", alertDialog);
                alertDialog.dismiss();
            }
        }
    }
}
