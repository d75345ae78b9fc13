/*
 * Click listener for tool buttons and list rows that branches on kind over a target and a holder
 * object. Kind 0 cancels the PDF tool job and hides its progress panel, and kind 1 opens the
 * selected PDF in the viewer. Kind 2 forwards a page row's position to the page adapter's
 * listener. Kind 3 shows an interstitial whose SelectFileCallback acts on the select-file progress
 * panel after the ad, and any other kind routes a file row click either to selection counting in
 * multi-select mode or to a plain item click.
 */
package app.pdftool.actions;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdsManager;
import app.extracttext.SelectPagesAdapter;
import app.norrevo.SelectionActionListener;
import app.pdf.model.PdfFileSelect;
import app.selectfile.SelectFileCallback;
import app.ui.binding.DownloadProgressDialogBinding;
import app.util.PdfUtils;
import com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity;
import com.valledex.pdfreader.ui.component.pdftool.extracttext.ExtractTextActivity;
import com.valledex.pdfreader.ui.component.pdftool.selectfile.PdfFileAdapter;
import com.valledex.pdfreader.ui.component.pdftool.selectfile.SelectFileActivity;

public final class ItemClickHandler implements View.OnClickListener {
    public final int kind;

    /**
     * Screen or adapter that the click acts on.
     */
    public final Object target;

    /**
     * Companion object for each branch: a binding, a selected file or a view holder.
     */
    public final Object holder;

    @Override
    public final void onClick(final View view) {
        final int kind = this.kind;
        final Object holder = this.holder;
        final Object target = this.target;
        switch (kind) {
            case 0: {
                final PdfToolActivity pdfToolActivity = (PdfToolActivity) target;
                final DownloadProgressDialogBinding binding = (DownloadProgressDialogBinding) holder;
                int defaultValue = PdfToolActivity.DEFAULT_VALUE;
                ci.f_2.e("this$0", pdfToolActivity);
                ci.f_2.e("$this_with", binding);
                pdfToolActivity.getViewModel().cancelJob();
                binding.progressContainer.setVisibility(8);
                return;
            }
            case 1: {
                final ExtractTextActivity extractTextActivity = (ExtractTextActivity) target;
                final PdfFileSelect pdfFileSelect = (PdfFileSelect) holder;
                int defaultFlag = ExtractTextActivity.DEFAULT_FLAG;
                ci.f_2.e("this$0", extractTextActivity);
                ci.f_2.e("$pdfFileSelect", pdfFileSelect);
                // The label ExtractTextActivity is passed along with the file to the
                // viewer-opening helper.
                PdfUtils.openPdfViewer(extractTextActivity, pdfFileSelect, "ExtractTextActivity");
                return;
            }
            case 2: {
                final SelectPagesAdapter selectPagesAdapter = (SelectPagesAdapter) target;
                final RecyclerView.ViewHolder pageViewHolder = (SelectPagesAdapter.PageViewHolder) holder;
                int viewTypePage = SelectPagesAdapter.PageViewHolder.VIEW_TYPE_PAGE;
                ci.f_2.e("this$0", selectPagesAdapter);
                ci.f_2.e("this$1", pageViewHolder);
                // The position is read at click time rather than bind time, so it follows later
                // inserts and removes. It can be RecyclerView.NO_POSITION (-1) while the row is
                // being removed.
                int position = pageViewHolder.getAdapterPosition();
                selectPagesAdapter.listener.onPageClicked(position);
                return;
            }
            case 3: {
                final SelectFileActivity selectFileActivity = (SelectFileActivity) target;
                final DownloadProgressDialogBinding binding = (DownloadProgressDialogBinding) holder;
                int defaultValue = SelectFileActivity.DEFAULT_VALUE;
                ci.f_2.e("this$0", selectFileActivity);
                ci.f_2.e("$this_with", binding);
                String tag = AdsManager.TAG;
                // The panel is not hidden here; SelectFileCallback with kind 0 receives the
                // binding and acts after the ad.
                AdsManager.SingletonHolder.INSTANCE.showInterstitial(selectFileActivity, new SelectFileCallback(0, binding));
                return;
            }
            default: {
                final PdfFileAdapter pdfFileAdapter = (PdfFileAdapter) target;
                final RecyclerView.ViewHolder listViewHolder = (PdfFileAdapter.ListViewHolder) holder;
                int viewType = PdfFileAdapter.ListViewHolder.VIEW_TYPE;
                ci.f_2.e("this$0", pdfFileAdapter);
                ci.f_2.e("this$1", listViewHolder);
                // In multi-select mode the click goes to the selection listener instead of the
                // item listener. Each listener is optional, and a null one makes the click do
                // nothing.
                if (pdfFileAdapter.multiSelect) {
                    final SelectionActionListener fileSelectionListener = pdfFileAdapter.fileSelectionListener;
                    if (fileSelectionListener != null) {
                        fileSelectionListener.onSelectionCountChanged(listViewHolder.getAdapterPosition());
                    }
                } else {
                    final PdfFileAdapter.ItemClickListener itemClickListener = pdfFileAdapter.itemClickListener;
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(listViewHolder.getAdapterPosition());
                    }
                }
                return;
            }
        }
    }

    /**
     * Arguments come in the order target, kind, holder.
     */
    public ItemClickHandler(Object target, int kind, Object holder) {
        this.kind = kind;
        this.target = target;
        this.holder = holder;
    }
}
