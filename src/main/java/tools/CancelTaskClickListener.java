/*
 * Handles a click on the compress progress overlay's cancel button. It asks the PdfToolActivity's
 * view model to cancel its job, then hides the binding's content layout.
 */
package tools;

import android.view.View;

import app.ui.binding.DownloadProgressDialogBinding;
import com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity;

/** Cancel button of the compress progress: stops the running job and hides the overlay. */
public final class CancelTaskClickListener implements View.OnClickListener {
    public final PdfToolActivity activity;
    public final DownloadProgressDialogBinding binding;
    public final int kind;

    public CancelTaskClickListener(PdfToolActivity activity, DownloadProgressDialogBinding binding, int kind) {
        this.activity = activity;
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.getViewModel().cancelJob();
        // GONE rather than INVISIBLE, so the hidden layout also takes no space.
        binding.contentLayout.setVisibility(View.GONE);
    }
}
