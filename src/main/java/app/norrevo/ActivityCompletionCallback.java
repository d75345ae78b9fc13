/*
 * Closes the current screen once an ad flow reports it has finished. On the merge screen it hides
 * the cancel button and finishes. On the file-selection screen it hides the content layout, opens
 * the selected PDF in the viewer, and then finishes.
 */
package app.norrevo;

import com.valledex.pdfreader.ui.component.pdftool.norrevo.NorreVoPdfActivity;
import com.valledex.pdfreader.ui.component.pdftool.selectfile.SelectFileActivity;

import app.ads.AdsManager;
import app.pdf.model.PdfFileSelect;
import app.ui.binding.DownloadProgressDialogBinding;

import app.util.PdfUtils;

/**
 * type picks the activity kind. 0 needs an NorreVoPdfActivity; any other value needs a
 * SelectFileActivity, or the cast fails.
 */
public final class ActivityCompletionCallback implements AdsManager.AdCallback {
    public final int type;
    public final DownloadProgressDialogBinding binding;
    public final e.j_2 activity;

    public ActivityCompletionCallback(DownloadProgressDialogBinding binding, e.j_2 activity, int type) {
        this.type = type;
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void onFinished() {
        DownloadProgressDialogBinding binding = this.binding;
        switch (this.type) {
            case 0:
                NorreVoPdfActivity mergePdfActivity = (NorreVoPdfActivity) activity;
                int defaultValue = NorreVoPdfActivity.DEFAULT_VALUE;
                ci.f_2.e("$this_with", binding);
                ci.f_2.e("this$0", mergePdfActivity);
                // 8 is View.GONE.
                binding.cancelProgressButton.setVisibility(8);
                mergePdfActivity.finish();
                return;
            default:
                SelectFileActivity selectFileActivity = (SelectFileActivity) activity;
                int defaultValue2 = SelectFileActivity.DEFAULT_VALUE;
                ci.f_2.e("$this_with", binding);
                ci.f_2.e("this$0", selectFileActivity);
                // The whole content layout is removed from view (GONE) before the viewer is
                // opened.
                binding.contentLayout.setVisibility(8);
                PdfFileSelect pdfFileViewer = selectFileActivity.getViewModel().pdfFileViewer;
                // The view model's selected file must be set before this runs. If it is null, an
                // exception is thrown, so neither the viewer opens nor the activity finishes.
                if (pdfFileViewer == null) {
                    ci.f_2.h("pdfFileViewer");
                    throw null;
                }
                // The viewer is launched before finish(), while this activity is still alive. The
                // caller's name is passed along as a string.
                PdfUtils.openPdfViewer(selectFileActivity, pdfFileViewer, "SelectFileActivity");
                selectFileActivity.finish();
                return;
        }
    }
}
