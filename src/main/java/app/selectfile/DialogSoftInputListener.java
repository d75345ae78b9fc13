/*
 * Focus listener for text fields in several dialogs: when the field gains focus, it sets the
 * dialog's window to soft input mode 5, which is SOFT_INPUT_STATE_ALWAYS_VISIBLE, so the keyboard
 * shows. dialogKind picks one of four branches (0, 1, 2, or any other value). Every branch makes
 * the same window call; the branches differ only in the name reported by the null check. Losing
 * focus changes nothing.
 */
package app.selectfile;

import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import com.valledex.pdfreader.ui.component.pdftool.selectfile.SelectFileActivity;
import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity;
import com.valledex.pdfreader.ui.component.search.SearchActivity;
import com.valledex.pdfreader.ui.component.starred.StarredPdfActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DialogSoftInputListener implements View.OnFocusChangeListener {
  /**
   * 0, 1 and 2 select their own branch; every other value takes the default branch.
   */
  public final int dialogKind;
  public final AlertDialog dialog;

  @Override
  public final void onFocusChange(View view, boolean hasFocus) {
    int i = dialogKind;
    AlertDialog unlockFileDialog = dialog;
    switch (i) {
      case 0 -> {
        int value = SelectFileActivity.DEFAULT_VALUE;
        // Fails fast, naming the parameter, if the dialog given at construction is null.
        Intrinsics.checkNotNullParameter(unlockFileDialog, "$unlockFileDialog");
        if (hasFocus) {
          // getWindow can return null, for example before the dialog has a window, so the mode is
          // set only when one exists.
          Window window = unlockFileDialog.getWindow();
          if (window != null) {
            window.setSoftInputMode(5);
          }
        }
      }
      case 1 -> {
        int value2 = PdfViewerActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(unlockFileDialog, "$unlockFileDialog");
        if (hasFocus) {
          Window window2 = unlockFileDialog.getWindow();
          if (window2 != null) {
            window2.setSoftInputMode(5);
          }
        }
      }
      case 2 -> {
        int value3 = SearchActivity.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(unlockFileDialog, "$unlockFileDialog");
        if (hasFocus) {
          Window window3 = unlockFileDialog.getWindow();
          if (window3 != null) {
            window3.setSoftInputMode(5);
          }
        }
      }
      default -> {
        int value4 = StarredPdfActivity.DEFAULT_VALUE;
        // Same behaviour as the other branches; only the reported parameter name differs.
        Intrinsics.checkNotNullParameter(unlockFileDialog, "$renameDialog");
        if (hasFocus) {
          Window window4 = unlockFileDialog.getWindow();
          if (window4 != null) {
            window4.setSoftInputMode(5);
          }
        }
      }
    }
  }

  /**
   * Arguments come in the order dialog, then kind, which is the reverse of the field order.
   */
  public DialogSoftInputListener(AlertDialog dialog, int dialogKind) {
    this.dialogKind = dialogKind;
    this.dialog = dialog;
  }
}
