/*
 * Switches PagePreviewActivity between its signing panel and its progress dialog whenever the
 * signing flag changes. True hides the panel and shows the dialog content with the signing text, a
 * bar with a maximum of 100 and a visible cancel button. False shows the panel again and hides the
 * dialog content. DoneStateUpdater handles the progress and finished states that follow on the
 * same dialog binding.
 */
package pagepreview;

import android.view.View;

import bi.l_2;

import ci.f_2;

import com.valledex.pdfreader.ui.component.pdftool.signature.PagePreviewActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;

import app.pdftool.actions.IndexedClickListener;
import app.ui.binding.DownloadProgressDialogBinding;
import app.ui.binding.PagePreviewBinding;

public final class SigningStateUpdater extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements l_2<Object, kotlin.Unit> {
    public final PagePreviewActivity activity;

    public SigningStateUpdater(PagePreviewActivity pagePreviewActivity) {
        super(1);
        this.activity = pagePreviewActivity;
    }

    @Override
    public final Object c(Object obj) {
        Boolean isSigning = (Boolean) obj;
        PagePreviewBinding pagePreviewBinding = this.activity.binding;
        if (pagePreviewBinding != null) {
            // Every branch needs the activity's binding, and each read of it calls f_2.h and
            // throws while it is null.
            f_2.d("it", isSigning);
            boolean booleanValue = isSigning;
            DownloadProgressDialogBinding downloadProgressDialogBinding = pagePreviewBinding.dialogBinding;
            PagePreviewActivity pagePreviewActivity = this.activity;
            if (booleanValue) {
                PagePreviewBinding pagePreviewBinding2 = pagePreviewActivity.binding;
                if (pagePreviewBinding2 != null) {
                    pagePreviewBinding2.signPanel.setVisibility(8);
                    downloadProgressDialogBinding.contentLayout.setVisibility(0);
                    String string = pagePreviewActivity.getString(R.string.signing);
                    downloadProgressDialogBinding.currentActionText.setText(string);
                    // A maximum of 100 lets DoneStateUpdater pass progress as a percentage.
                    downloadProgressDialogBinding.downloadProgress.setMax(100);
                    View view = downloadProgressDialogBinding.cancelProgressButton;
                    view.setVisibility(0);
                    // Cancel uses IndexedClickListener kind 2 with the activity and the dialog
                    // binding; DoneStateUpdater removes this listener once the work is done.
                    view.setOnClickListener(new IndexedClickListener(pagePreviewActivity, 2, downloadProgressDialogBinding));
                } else {
                    f_2.h("binding");
                    throw null;
                }
            } else {
                PagePreviewBinding pagePreviewBinding3 = pagePreviewActivity.binding;
                if (pagePreviewBinding3 != null) {
                    // The false branch leaves the cancel button and its listener as they were;
                    // only the panel and the content layout change.
                    pagePreviewBinding3.signPanel.setVisibility(0);
                    downloadProgressDialogBinding.contentLayout.setVisibility(8);
                } else {
                    f_2.h("binding");
                    throw null;
                }
            }
            return kotlin.Unit.INSTANCE;
        }
        f_2.h("binding");
        throw null;
    }
}
