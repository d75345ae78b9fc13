/*
 * An ad-finished callback that carries out one of three deferred actions, chosen by kind, using
 * the two objects captured at construction. For 0 it opens a PdfFile in LocalDeviceActivity, and
 * for 1 it starts an Intent from MainActivity. For any other value it hides a download dialog's
 * content, opens the selected PDF from SelectFileActivity and then finishes that activity.
 */
package app.browser.localdevice;

import android.content.Context;
import android.content.Intent;

import com.valledex.pdfreader.ui.component.browser.localdevice.LocalDeviceActivity;
import com.valledex.pdfreader.ui.component.main.MainActivity;
import com.valledex.pdfreader.ui.component.pdftool.selectfile.SelectFileActivity;

import app.ads.AdsManager;
import app.pdf.model.PdfFile;
import app.pdf.model.PdfFileSelect;
import app.ui.binding.DownloadProgressDialogBinding;
import app.util.PdfUtils;

public final class ActionRunnable implements AdsManager.AdCallback {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The required types of first and second depend on kind. Passing objects that do not match it
     * makes onFinished throw ClassCastException.
     */
    public ActionRunnable(Object obj, int i, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // app.ads.AdsManager.AdCallback
    public final void onFinished() {
        int i = this.kind;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            case 0:
                LocalDeviceActivity localDeviceActivity = (LocalDeviceActivity) obj2;
                PdfFile pdfFile = (PdfFile) obj;
                int i2 = LocalDeviceActivity.DEFAULT_VALUE;
                ci.f_2.e("this$0", localDeviceActivity);
                ci.f_2.e("$pdfDataType", pdfFile);
                localDeviceActivity.openItem(pdfFile);
                return;
            case 1:
                Context context = (MainActivity) obj2;
                Intent intent = (Intent) obj;
                ci.f_2.e("this$0", context);
                ci.f_2.e("$intent", intent);
                context.startActivity(intent);
                return;
            default:
                DownloadProgressDialogBinding downloadProgressDialogBinding = (DownloadProgressDialogBinding) obj2;
                SelectFileActivity selectFileActivity = (SelectFileActivity) obj;
                int i3 = SelectFileActivity.DEFAULT_VALUE;
                ci.f_2.e("$this_with", downloadProgressDialogBinding);
                ci.f_2.e("this$0", selectFileActivity);
                // 8 is View.GONE, so the content layout is hidden before the viewer opens.
                downloadProgressDialogBinding.contentLayout.setVisibility(8);
                PdfFileSelect pdfFileSelect = selectFileActivity.getViewModel().pdfFileViewer;
                // A missing pdfFileViewer ends in throw null, which raises NullPointerException.
                // The viewer is then never opened and the activity is not finished.
                if (pdfFileSelect == null) {
                    ci.f_2.h("pdfFileViewer");
                    throw null;
                }
                PdfUtils.openPdfViewer(selectFileActivity, pdfFileSelect, "SelectFileActivity");
                // Finishing after the launch takes the selection screen off the back stack, so
                // backing out of the viewer does not return to it.
                selectFileActivity.finish();
                return;
        }
    }
}
