/*
 * Raises the soft keyboard when a view inside the given dialog gains focus.
 */
package app.pdfviewer;

import android.app.Dialog;
import android.view.View;
import android.view.Window;

import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DialogFocusListener implements View.OnFocusChangeListener {
    public final androidx.appcompat.app.AlertDialog dialog;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int defaultValue = PdfViewerActivity.DEFAULT_VALUE;
        Dialog bookmarkDialog = this.dialog;
        Intrinsics.checkNotNullParameter(bookmarkDialog, "$bookmarkDialog");

        if (hasFocus) {
            Window window = bookmarkDialog.getWindow();
            if (window != null) {
                // 5 is SOFT_INPUT_STATE_ALWAYS_VISIBLE, so the keyboard is shown. Losing focus, or
                // a dialog without a window, leaves the mode unchanged.
                window.setSoftInputMode(5);

                return;

            }

        }

    }

    public DialogFocusListener(androidx.appcompat.app.AlertDialog dialog) {

        this.dialog = dialog;

    }
}
