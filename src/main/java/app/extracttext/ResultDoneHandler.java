/*
 * Switches the progress panel to its finished state when a PdfFileSelect result arrives. The
 * cancel button, percent text and bar are hidden, while the success image, close image, open
 * button and saved-path text are shown, with the path text set to the file's pdfPath. The close
 * image gets a CloseButtonListener and the open button a PdfActionClickListener that carries the
 * file. A null binding ends in a throw.
 */
package app.extracttext;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.binding.FabRecyclerBinding;
import app.ui.binding.DownloadProgressDialogBinding;
import app.pdf.model.PdfFileSelect;
import app.pdf.listeners.PdfActionClickListener;
import app.viewer.CloseButtonListener;

import com.valledex.pdfreader.ui.component.pdftool.extracttext.ExtractTextActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;

public final class ResultDoneHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements bi.l_2<Object, kotlin.Unit> {
    public final ExtractTextActivity activity;

    public ResultDoneHandler(ExtractTextActivity extractTextActivity) {
        super(1);
        this.activity = extractTextActivity;
    }

    @Override
    public final Object c(Object o) {
        PdfFileSelect file = (PdfFileSelect) o;
        ci.f_2.d("file", file);
        ExtractTextActivity extractTextActivity = this.activity;
        FabRecyclerBinding fabRecyclerBinding = extractTextActivity.binding;
        if (fabRecyclerBinding == null) {
            ci.f_2.h("binding");
            throw null;
        }
        DownloadProgressDialogBinding progressLayout = fabRecyclerBinding.adBanner;
        // currentActionText becomes the done string while the other progress views collapse with
        // visibility 8 (View.GONE).
        progressLayout.currentActionText.setText(extractTextActivity.getString(R.string.done));
        progressLayout.cancelProgressButton.setVisibility(8);
        progressLayout.downloadPercentText.setVisibility(8);
        progressLayout.downloadProgress.setVisibility(8);
        progressLayout.successImage.setVisibility(0);
        ImageView imageView = progressLayout.closeProgressImage;
        imageView.setVisibility(0);
        imageView.setOnClickListener(new CloseButtonListener(extractTextActivity, 2));
        View view = progressLayout.openPdfButton;
        view.setVisibility(0);
        // The listener receives file itself, and each new result installs a new listener with its
        // own file.
        view.setOnClickListener(new PdfActionClickListener(extractTextActivity, 2, file));
        TextView textView = progressLayout.savedPdfPathText;
        textView.setVisibility(0);
        textView.setText(file.pdfFile.pdfPath);
        return kotlin.Unit.INSTANCE;
    }
}
