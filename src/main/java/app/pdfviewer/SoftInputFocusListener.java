/*
 * When the watched view gains focus, asks the dialog's window to show the soft keyboard.
 */
package app.pdfviewer;

import android.app.Dialog;
import android.view.View;
import android.view.Window;

import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

public final class SoftInputFocusListener implements View.OnFocusChangeListener {
  public final AlertDialog dialog;

  public SoftInputFocusListener(AlertDialog alertDialog) {
    this.dialog = alertDialog;
  }

  @Override // android.view.View.OnFocusChangeListener
  public final void onFocusChange(View view, boolean z) {
    int i = PdfViewerActivity.DEFAULT_VALUE;
    Dialog dialog2 = this.dialog;
    Intrinsics.checkNotNullParameter(dialog2, "$markWaterDialog");
    // Losing focus does nothing, so the keyboard is not hidden here.
    if (z) {
      Window window = dialog2.getWindow();
      // getWindow() can return null, in which case the request is skipped; 5 is
      // SOFT_INPUT_STATE_ALWAYS_VISIBLE.
      if (window != null) {
        window.setSoftInputMode(5);
      }
    }
  }
}
