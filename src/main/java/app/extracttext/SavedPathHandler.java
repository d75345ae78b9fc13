/*
 * Puts the progress panel into its finished state for a result given as a plain path string. It
 * sets the done text, hides the cancel button, percent text and progress bar, and shows the
 * success image, close image, open button and saved-path text. The close image then gets an
 * IntroClickListener and the open button an ActionClickListener built with the path. A null
 * binding ends in a throw.
 */
package app.extracttext;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.pdftool.preview.ActionClickListener;
import app.ui.binding.FabRecyclerBinding;
import app.ui.binding.DownloadProgressDialogBinding;
import app.ui.click.IntroClickListener;

import com.valledex.pdfreader.ui.component.pdftool.extracttext.ExtractTextActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;

public final class SavedPathHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements bi.l_2<Object, kotlin.Unit> {
    public final ExtractTextActivity activity;

    public SavedPathHandler(ExtractTextActivity extractTextActivity) {
        super(1);
        this.activity = extractTextActivity;
    }

    @Override
    public final Object c(Object o) {
        String path = (String) o;
        ci.f_2.d("path", path);
        ExtractTextActivity extractTextActivity = this.activity;
        FabRecyclerBinding fabRecyclerBinding = extractTextActivity.binding;
        if (fabRecyclerBinding == null) {
            ci.f_2.h("binding");
            throw null;
        }
        DownloadProgressDialogBinding progressLayout = fabRecyclerBinding.adBanner;
        progressLayout.currentActionText.setText(extractTextActivity.getString(R.string.done));
        progressLayout.cancelProgressButton.setVisibility(8);
        progressLayout.downloadPercentText.setVisibility(8);
        progressLayout.downloadProgress.setVisibility(8);
        progressLayout.successImage.setVisibility(0);
        ImageView imageView = progressLayout.closeProgressImage;
        imageView.setVisibility(0);
        View view = progressLayout.openPdfButton;
        view.setVisibility(0);
        TextView textView = progressLayout.savedPdfPathText;
        textView.setVisibility(0);
        imageView.setOnClickListener(new IntroClickListener(5, extractTextActivity));
        // ActionClickListener receives the path string rather than a file object, unlike the
        // handlers that take a PdfFileSelect.
        view.setOnClickListener(new ActionClickListener(extractTextActivity, 1, path));
        // The label is the saved_to string followed directly by path with no separator added, so
        // any space has to come from the string resource.
        textView.setText(extractTextActivity.getString(R.string.saved_to) + path);
        return kotlin.Unit.INSTANCE;
    }
}
