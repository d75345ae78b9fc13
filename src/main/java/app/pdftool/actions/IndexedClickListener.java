/*
 * One click handler whose behaviour is picked by the int given to the constructor. 0 cancels the
 * tool activity's job and hides the progress dialog's content; 1 reports an item's adapter
 * position to the merge adapter's listener. Any other value cancels the page preview job, hides
 * the dialog content and shows the preview container. host and action are stored untyped and cast
 * in onClick to the types that branch expects, so a mismatched pair fails with ClassCastException
 * on click.
 */
package app.pdftool.actions;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.norrevo.PdfMergeAdapter;
import app.norrevo.SelectionActionListener;
import app.ui.binding.DownloadProgressDialogBinding;
import com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity;
import com.valledex.pdfreader.ui.component.pdftool.signature.PagePreviewActivity;

public final class IndexedClickListener implements View.OnClickListener {

    public final Object value1;
    public final Object value2;
    public final int enumValue;

    /**
     * Arguments arrive in a different order from the fields: host goes to value1 and action to
     * value2.
     */
    public IndexedClickListener(final Object host, final int type, final Object action) {
        this.enumValue = type;
        this.value1 = host;
        this.value2 = action;
    }

    @Override
    public void onClick(final View view) {
        final int enumValue = this.enumValue;
        final Object value2 = this.value2;
        final Object value1 = this.value1;
        switch (enumValue) {
            // default is the preview case, so every value other than 0 and 1 lands here.
            default: {
                final PagePreviewActivity pagePreviewActivity = (PagePreviewActivity)value1;
                final DownloadProgressDialogBinding downloadProgressDialogBinding = (DownloadProgressDialogBinding)value2;
                ci.f_2.e("this$0", (Object)pagePreviewActivity);
                ci.f_2.e("$this_with", (Object)downloadProgressDialogBinding);
                final int pagePreviewResultCode = PagePreviewActivity.DEFAULT_RESULT_CODE;
                pagePreviewActivity.getViewModel().job.cancel(null);
                // 8 is View.GONE and 0 is View.VISIBLE.
                downloadProgressDialogBinding.contentLayout.setVisibility(8);
                pagePreviewActivity.binding.previewContainer.setVisibility(0);
                return;
            }
            case 1: {
                final PdfMergeAdapter pdfMergeAdapter = (PdfMergeAdapter)value1;
                final RecyclerView.ViewHolder b0_2 = (PdfMergeAdapter.PdfItemViewHolder)value2;
                ci.f_2.e("this$0", (Object)pdfMergeAdapter);
                ci.f_2.e("this$1", (Object)b0_2);
                final SelectionActionListener listener = pdfMergeAdapter.listener;
                if (listener != null) {
                    // The position is read at click time, so it reflects moves since binding; it
                    // is RecyclerView.NO_POSITION (-1) when the holder is no longer bound.
                    listener.onSelectionCountChanged(b0_2.getAdapterPosition());
                }
                return;
            }
            case 0: {
                final PdfToolActivity pdfToolActivity = (PdfToolActivity)value1;
                final DownloadProgressDialogBinding downloadProgressDialogBinding2 = (DownloadProgressDialogBinding)value2;
                final int defaultValue = PdfToolActivity.defaultValue;
                ci.f_2.e("this$0", (Object)pdfToolActivity);
                ci.f_2.e("$this_with", (Object)downloadProgressDialogBinding2);
                // This branch cancels through the view model's cancelJob, while the default branch
                // cancels job directly.
                pdfToolActivity.getViewModel().cancelJob();
                downloadProgressDialogBinding2.contentLayout.setVisibility(8);
                return;
            }
        }
    }
}
