/*
 * Turns the activity's download dialog from its progress state into its finished state for a saved
 * path, unless the view model is searching. It hides the cancel button, percent text and progress
 * bar. It shows the success image, close image, open button and saved-path text, attaches
 * listeners to the close image and open button, and writes the saved_to string followed by the
 * path.
 */
package app.selectfile;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.valledex.pdfreader.ui.component.pdftool.selectfile.SelectFileActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;

import app.ui.binding.DownloadProgressDialogBinding;
import app.ui.binding.SelectFileActivityBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowDoneStateLambda extends Lambda implements Function1 {
  public final SelectFileActivity activity;

  @Override
  public final Object invoke(Object p1) {
    String p0 = (String) p1;
    int value = SelectFileActivity.DEFAULT_VALUE;
    SelectFileActivity activity = this.activity;
    // While a search runs, the posted path is ignored and the dialog stays as it is.
    if (!activity.getViewModel().isSearching) {
      Intrinsics.checkNotNullExpressionValue(p0, "path");
      SelectFileActivityBinding binding = activity.binding;
      if (binding != null) {
        DownloadProgressDialogBinding downloadDialog = binding.downloadDialog;
        downloadDialog.currentActionText.setText(activity.getString(R.string.done));
        Button openPdfButton = downloadDialog.openPdfButton;
        openPdfButton.setText(activity.getString(R.string.open_directory));
        // 8 is View.GONE and 0 is View.VISIBLE, so hidden views take no space in the dialog
        // layout.
        downloadDialog.cancelProgressButton.setVisibility(8);
        downloadDialog.downloadPercentText.setVisibility(8);
        downloadDialog.downloadProgress.setVisibility(8);
        downloadDialog.successImage.setVisibility(0);
        ImageView closeProgressImage = downloadDialog.closeProgressImage;
        closeProgressImage.setVisibility(0);
        openPdfButton.setVisibility(0);
        TextView savedPdfPathText = downloadDialog.savedPdfPathText;
        savedPdfPathText.setVisibility(0);
        closeProgressImage.setOnClickListener(new ActionClickListener(activity, downloadDialog, 0));
        // The open button's listener gets the dialog binding, the activity and the path itself.
        openPdfButton.setOnClickListener(new ExtractOptionClickListener(downloadDialog, activity, p0));
        // The path is appended directly after the saved_to string, for example the string plus
        // "/sdcard/a.pdf", so any separator must come from the resource.
        savedPdfPathText.setText(activity.getString(R.string.saved_to) + p0);
      } else {
        // Thrown only if the activity's binding was never assigned; the throw null after it is
        // unreachable.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
    }
    return Unit.INSTANCE;
  }

  public ShowDoneStateLambda(SelectFileActivity activity) {
    super(1);
    this.activity = activity;
  }
}
