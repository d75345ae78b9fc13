/*
 * Turns the progress panel into a success view when a reduce-size operation reports its output
 * path. It hides the cancel button, percentage text and progress bar. It shows the success image,
 * close icon, open button, saved-path text and a description, and it attaches the close and open
 * listeners. While the view model's isSearching flag is set, nothing changes.
 */
package app.selectfile;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.valledex.pdfreader.ui.component.pdftool.selectfile.SelectFileActivity;
import app.ui.binding.DownloadProgressDialogBinding;
import app.ui.binding.SelectFileActivityBinding;
import app.pdf.listeners.FileActionClickListener;

public final class ReducedResultHandler extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final SelectFileActivity activity;

    public ReducedResultHandler(SelectFileActivity selectFileActivity) {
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
            // The panel title shows the view model's currentFolder value.
            downloadProgressDialogBinding.currentActionText.setText(selectFileActivity.getViewModel().currentFolder);
            String openFile = selectFileActivity.getString(com.zenlavo.pdfviewer.freepdfreader.R.string.open_file);
            Button openPdfButton = downloadProgressDialogBinding.openPdfButton;
            openPdfButton.setText(openFile);
            downloadProgressDialogBinding.cancelProgressButton.setVisibility(8);
            downloadProgressDialogBinding.downloadPercentText.setVisibility(8);
            downloadProgressDialogBinding.downloadProgress.setVisibility(8);
            downloadProgressDialogBinding.successImage.setVisibility(0);
            ImageView closeProgressImage = downloadProgressDialogBinding.closeProgressImage;
            closeProgressImage.setVisibility(0);
            openPdfButton.setVisibility(0);
            TextView savedPdfPathText = downloadProgressDialogBinding.savedPdfPathText;
            savedPdfPathText.setVisibility(0);
            TextView descriptionText = downloadProgressDialogBinding.descriptionText;
            descriptionText.setVisibility(0);
            // The description joins reduced_from, searchQuery, to and lastError with single
            // spaces. With searchQuery "A" and lastError "B" it reads "<reduced_from> A <to> B".
            String str = selectFileActivity.getString(com.zenlavo.pdfviewer.freepdfreader.R.string.reduced_from) + " " + selectFileActivity.getViewModel().searchQuery + " ";
            String str2 = selectFileActivity.getString(com.zenlavo.pdfviewer.freepdfreader.R.string.to) + " " + selectFileActivity.getViewModel().lastError;
            descriptionText.setText(str + str2);
            // The close icon uses FileActionClickListener with id 1. The open button uses
            // ButtonClickListener id 1, which shows an interstitial and then runs ActionRunnable.
            closeProgressImage.setOnClickListener(new FileActionClickListener(selectFileActivity, 1, downloadProgressDialogBinding));
            openPdfButton.setOnClickListener(new ButtonClickListener(selectFileActivity, downloadProgressDialogBinding, 1));
            // saved_to is joined directly to the path with no separator, so any spacing must come
            // from the string resource.
            savedPdfPathText.setText(selectFileActivity.getString(com.zenlavo.pdfviewer.freepdfreader.R.string.saved_to) + path);
        }
        return kotlin.Unit.INSTANCE;
    }
}
