/*
 * Reacts to each progress Triple for the signing dialog on PagePreviewActivity. A true first value
 * switches the dialog to its finished state, showing the saved path and wiring the open and close
 * controls. Otherwise the bar takes second as its progress and the percent text takes third. If
 * the activity's binding or the view model's pdfSelect is still null, it calls f_2.h and then
 * throws.
 */
package pagepreview;

import android.view.View;
import android.widget.ImageView;

import bi.l_2;

import ci.f_2;

import com.valledex.pdfreader.ui.component.pdftool.signature.PagePreviewActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;

import app.document.DocumentClickListener;
import app.pdf.model.PdfFileSelect;
import app.ui.binding.DownloadProgressDialogBinding;
import app.ui.binding.PagePreviewBinding;
import app.ui.click.PageToolClickListener;

public final class DoneStateUpdater extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements l_2<Object, kotlin.Unit> {
    public final PagePreviewActivity activity;

    public DoneStateUpdater(PagePreviewActivity pagePreviewActivity) {
        super(1);
        this.activity = pagePreviewActivity;
    }

    @Override
    public final Object c(Object obj) {
        kotlin.Triple triple = (kotlin.Triple) obj;
        PagePreviewBinding pagePreviewBinding = this.activity.binding;
        if (pagePreviewBinding != null) {
            boolean booleanValue = (Boolean) triple.getFirst();
            PagePreviewActivity pagePreviewActivity = this.activity;
            DownloadProgressDialogBinding downloadProgressDialogBinding = pagePreviewBinding.dialogBinding;
            // In the finished state, the cancel listener is removed before the button is hidden.
            // The percent text and the bar use visibility 4, so they keep their space while
            // unseen.
            if (booleanValue) {
                downloadProgressDialogBinding.currentActionText.setText(pagePreviewActivity.getString(R.string.done));
                View view = downloadProgressDialogBinding.cancelProgressButton;
                view.setOnClickListener(null);
                view.setVisibility(8);
                downloadProgressDialogBinding.downloadPercentText.setVisibility(4);
                downloadProgressDialogBinding.downloadProgress.setVisibility(4);
                downloadProgressDialogBinding.successImage.setVisibility(0);
                ImageView imageView = downloadProgressDialogBinding.closeProgressImage;
                imageView.setVisibility(0);
                View view2 = downloadProgressDialogBinding.openPdfButton;
                view2.setVisibility(0);
                // For a path of /docs/a.pdf, the text becomes the saved_to string, a space, then
                // /docs/a.pdf.
                StringBuilder builder = new StringBuilder()
                        .append(pagePreviewActivity.getString(R.string.saved_to)).append(' ');
                PdfFileSelect pdfFileSelect = pagePreviewActivity.getViewModel().pdfSelect;
                if (pdfFileSelect == null) {
                    f_2.h("pdfSelect");
                    throw null;
                }
                String str = builder.append(pdfFileSelect.pdfFile.pdfPath).toString();
                downloadProgressDialogBinding.savedPdfPathText.setText(str);
                // Open uses PageToolClickListener kind 4 and close uses DocumentClickListener kind
                // 4, and both hold the activity.
                view2.setOnClickListener(new PageToolClickListener(4, pagePreviewActivity));
                imageView.setOnClickListener(new DocumentClickListener(downloadProgressDialogBinding, 4, pagePreviewActivity));
            } else {
                // SigningStateUpdater sets the bar's maximum to 100, so second acts as a
                // percentage. ProgressBar clamps any value outside 0 to 100.
                downloadProgressDialogBinding.downloadProgress.setProgress(((Number) triple.getSecond()).intValue());
                downloadProgressDialogBinding.downloadPercentText.setText((CharSequence) triple.getThird());
            }
            return kotlin.Unit.INSTANCE;
        }
        f_2.h("binding");
        throw null;
    }
}
