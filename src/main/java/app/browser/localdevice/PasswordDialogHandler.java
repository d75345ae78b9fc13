/*
 * Opens the PDF viewer for each PdfFileSelect it receives, tagging the launch with
 * LocalDeviceActivity as its source. While the view model's isChecking flag is set, the value is
 * ignored.
 */
package app.browser.localdevice;

import com.valledex.pdfreader.ui.component.browser.localdevice.LocalDeviceActivity;

import app.pdf.model.PdfFileSelect;
import app.util.PdfUtils;

public final class PasswordDialogHandler extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final LocalDeviceViewModel localDeviceViewModel;
    public final LocalDeviceActivity activity;

    public PasswordDialogHandler(LocalDeviceViewModel localDeviceViewModel, LocalDeviceActivity localDeviceActivity) {
        super(1);
        this.localDeviceViewModel = localDeviceViewModel;
        this.activity = localDeviceActivity;
    }

    @Override
    public final Object c(Object obj) {
        PdfFileSelect pdfFileSelect2 = (PdfFileSelect) obj;
        // A value that arrives during a check is not stored, so it is lost rather than deferred.
        if (!this.localDeviceViewModel.isChecking) {
            int i = LocalDeviceActivity.DEFAULT_VALUE;
            ci.f_2.d("it", pdfFileSelect2);
            LocalDeviceActivity localDeviceActivity = this.activity;
            PdfUtils.openPdfViewer(localDeviceActivity, pdfFileSelect2, "LocalDeviceActivity");
        }
        return kotlin.Unit.INSTANCE;
    }
}
