/*
 * Switches the progress panel to its finished state when a save operation reports the output path,
 * unless the view model's isSearching flag is set. It hides the progress controls and shows the
 * success image, close icon, open-directory button and saved-path text. Unlike the reduce result,
 * it leaves descriptionText untouched.
 */
package app.selectfile;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.valledex.pdfreader.ui.component.pdftool.selectfile.SelectFileActivity;
import app.ui.binding.DownloadProgressDialogBinding;
import app.ui.binding.SelectFileActivityBinding;
import app.pdf.listeners.FileActionClickListener2;

public final class SavedResultHandler extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final SelectFileActivity activity;

    public SavedResultHandler(SelectFileActivity selectFileActivity) {
        super(1);
        this.activity = selectFileActivity;
    }

    @Override
    public final Object c(Object obj) {
        String path = (String) obj;
        int defaultValue = SelectFileActivity.DEFAULT_VALUE;
        SelectFileActivity selectFileActivity = this.activity;
        if (!selectFileActivity.getViewModel().isSearching) {
            ci.f_2.d("path", path);
            SelectFileActivityBinding selectFileActivityBinding = selectFileActivity.binding;
            if (selectFileActivityBinding == null) {
                ci.f_2.h("binding");
                throw null;
            }
            DownloadProgressDialogBinding downloadProgressDialogBinding = selectFileActivityBinding.progressLayout;
            // The title reads done, and the same openPdfButton is relabelled open_directory, so
            // here that view serves a different action.
            downloadProgressDialogBinding.currentActionText.setText(selectFileActivity.getString(com.zenlavo.pdfviewer.freepdfreader.R.string.done));
            String openDirectory = selectFileActivity.getString(com.zenlavo.pdfviewer.freepdfreader.R.string.open_directory);
            Button openPdfButton = downloadProgressDialogBinding.openPdfButton;
            openPdfButton.setText(openDirectory);
            downloadProgressDialogBinding.cancelProgressButton.setVisibility(8);
            downloadProgressDialogBinding.downloadPercentText.setVisibility(8);
            downloadProgressDialogBinding.downloadProgress.setVisibility(8);
            downloadProgressDialogBinding.successImage.setVisibility(0);
            ImageView closeProgressImage = downloadProgressDialogBinding.closeProgressImage;
            closeProgressImage.setVisibility(0);
            openPdfButton.setVisibility(0);
            TextView textView = downloadProgressDialogBinding.savedPdfPathText;
            textView.setVisibility(0);
            // Close goes through ButtonClickListener id 0: an interstitial, then
            // DismissDialogRunnable with id 1.
            closeProgressImage.setOnClickListener(new ButtonClickListener(selectFileActivity, downloadProgressDialogBinding, 0));
            // FileActionClickListener2 receives the path and id 1, so the open button acts on the
            // folder of the saved file.
            openPdfButton.setOnClickListener(new FileActionClickListener2(selectFileActivity, downloadProgressDialogBinding, path, 1));
            // saved_to is concatenated directly with the path, with no separator added here.
            textView.setText(selectFileActivity.getString(com.zenlavo.pdfviewer.freepdfreader.R.string.saved_to) + path);
        }
        return kotlin.Unit.INSTANCE;
    }
}
