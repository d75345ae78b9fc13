/*
 * Shows the finished state of the activity's download dialog when a path is posted and no search
 * is running. Progress controls are hidden, and the success image, close image, open button and
 * saved-path text are shown. The close image gets a ToolClickListener with code 0 and the open
 * button an ActionClickListener with code 2. The path itself appears only in the saved-path text.
 */
package app.selectfile;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.valledex.pdfreader.ui.component.pdftool.selectfile.SelectFileActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;

import app.pdftool.preview.ActionClickListener;
import app.ui.binding.DownloadProgressDialogBinding;
import app.ui.binding.SelectFileActivityBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowDoneStateWithShareLambda extends Lambda implements Function1 {
  public final SelectFileActivity activity;

  @Override
  public final Object invoke(Object p1) {
    String p0 = (String) p1;
    int value = SelectFileActivity.DEFAULT_VALUE;
    SelectFileActivity activity = this.activity;
    // During a search nothing in the dialog changes, and the path is dropped.
    if (!activity.getViewModel().isSearching) {
      SelectFileActivityBinding binding = activity.binding;
      if (binding != null) {
        DownloadProgressDialogBinding downloadDialog = binding.downloadDialog;
        downloadDialog.currentActionText.setText(activity.getString(R.string.done));
        Button openPdfButton = downloadDialog.openPdfButton;
        openPdfButton.setText(activity.getString(R.string.open_directory));
        // 8 is View.GONE and 0 is View.VISIBLE.
        downloadDialog.cancelProgressButton.setVisibility(8);
        downloadDialog.downloadPercentText.setVisibility(8);
        downloadDialog.downloadProgress.setVisibility(8);
        downloadDialog.successImage.setVisibility(0);
        ImageView closeProgressImage = downloadDialog.closeProgressImage;
        closeProgressImage.setVisibility(0);
        openPdfButton.setVisibility(0);
        TextView savedPdfPathText = downloadDialog.savedPdfPathText;
        savedPdfPathText.setVisibility(0);
        closeProgressImage.setOnClickListener(new ToolClickListener(activity, downloadDialog, 0));
        // No path is handed to this listener, only the activity, code 2 and the dialog binding.
        openPdfButton.setOnClickListener(new ActionClickListener(activity, 2, downloadDialog));
        // Text is the saved_to string immediately followed by the path, with no separator added
        // here.
        savedPdfPathText.setText(activity.getString(R.string.saved_to) + p0);
      } else {
        // Reached only when binding was never assigned; the helper throws, so throw null never
        // runs.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
    }
    return Unit.INSTANCE;
  }

  public ShowDoneStateWithShareLambda(SelectFileActivity activity) {
    super(1);
    this.activity = activity;
  }
}
