/*
 * Function called with a saved path that puts the PDF tool's progress panel into its completed
 * state, with the same widget changes as SavedDirectoryUi. The two differ only in their listeners:
 * the close icon uses ClickActionListener, and the open button uses OpenSavedFileClickListener
 * with the path.
 */
package app.pdftool.actions;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.pdf.main.ClickActionListener;
import app.ui.binding.DownloadProgressDialogBinding;
import app.ui.binding.ActivityPdfToolBinding;
import com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;

public final class SavedPathShower extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    @Override
    public final Object c(Object value) {
        String path = (String) value;
        ci.f_2.d("path", path);
        showSavedPath(this.activity, path);
        return kotlin.Unit.INSTANCE;
    }

    public final PdfToolActivity activity;

    public SavedPathShower(PdfToolActivity activity) {
        super(1);
        this.activity = activity;
    }

    private final void showSavedPath(PdfToolActivity activity, final String path) {
        ActivityPdfToolBinding binding = activity.binding;
        if (binding == null) {
            ci.f_2.h("binding");
            throw null;
        }
        DownloadProgressDialogBinding downloadingLayout = binding.downloadingLayout;
        // The header becomes the done string, and the button is labelled open_directory.
        downloadingLayout.currentActionText.setText(activity.getString(R.string.done));
        String string = activity.getString(R.string.open_directory);
        Button openPdfButton = downloadingLayout.openPdfButton;
        openPdfButton.setText(string);
        // Hides cancel, percent text and bar with View.GONE (8), then shows the success widgets
        // with View.VISIBLE (0).
        downloadingLayout.cancelProgressButton.setVisibility(8);
        downloadingLayout.downloadPercentText.setVisibility(8);
        downloadingLayout.downloadProgress.setVisibility(8);
        downloadingLayout.successImage.setVisibility(0);
        ImageView closeProgressImage = downloadingLayout.closeProgressImage;
        closeProgressImage.setVisibility(0);
        openPdfButton.setVisibility(0);
        TextView savedPdfPathText = downloadingLayout.savedPdfPathText;
        savedPdfPathText.setVisibility(0);
        // ClickActionListener takes the activity, kind 1 and the panel binding, an argument order
        // unlike ToolButtonClickListener's.
        closeProgressImage.setOnClickListener(new ClickActionListener(activity, 1, downloadingLayout));
        openPdfButton.setOnClickListener(new OpenSavedFileClickListener(downloadingLayout, activity, path));
        // Listeners set on each call replace earlier ones. The path is appended straight after the
        // saved_to text.
        savedPdfPathText.setText(activity.getString(R.string.saved_to) + path);
    }
}
