/*
 * Routes clicks for six kinds of view by an action code given at construction, casting its two
 * slots to the objects that action needs. Codes 0, 1 and 5 pass a file or an adapter position from
 * a list to a listener. Code 2 shows an interstitial carrying a PdfToolSetup, while 3 and 4 cancel
 * work in progress and hide a progress dialog's content. Every other code records the viewer's
 * current page and reapplies the scroll orientation. Each branch returns on its own, so no state
 * carries between actions.
 */
package app.pdf.listeners;

import android.view.View;

import app.ads.AdsManager;
import app.extracttext.ExtractTextViewModel;
import app.norrevo.SelectionActionListener;
import app.pdf.model.PdfFile;
import app.pdfviewer.PdfViewerViewModel;
import app.pdftool.actions.PdfToolSetup;
import app.ui.binding.DownloadProgressDialogBinding;
import app.ui.binding.FabRecyclerBinding;
import app.ui.binding.PdfViewerBinding;

import com.valledex.pdfreader.ui.component.browser.localdevice.FileListAdapter;
import com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity;
import com.valledex.pdfreader.ui.component.pdftool.extracttext.ExtractTextActivity;
import com.valledex.pdfreader.ui.component.pdftool.selectfile.SelectFileActivity;
import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity;

import java.io.IOException;

public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * Codes 0 to 5 are explicit cases; any other value reaches the viewer branch.
     */
    public final int action;
    /**
     * Cast per action: owner is the adapter or activity, and target is the file, holder or binding
     * it works on.
     */
    public final Object owner;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                PdfFileAdapter pdfFileAdapter = (PdfFileAdapter) this.owner;
                PdfFile pdfFile = (PdfFile) this.target;
                try {
                    // lets the IOException handler below compile
                    if (false) {
                        throw (IOException) null;
                    }
                    // Action 0 hands the whole file to the listener's menu callback; no position
                    // is involved.
                    pdfFileAdapter.listener.onFileMenuRequested(pdfFile);
                    return;
                } catch (IOException exception) {
                    exception.printStackTrace();
                    return;
                }
            case 1:
                FileListAdapter fileListAdapter = (FileListAdapter) this.owner;
                FileListAdapter.ListItemHolder listItemHolder = (FileListAdapter.ListItemHolder) this.target;
                int adapterPosition = listItemHolder.getAdapterPosition();
                // -1 is RecyclerView.NO_POSITION, which appears when the row is being removed or
                // is not yet laid out. items.get(-1) would throw, so the click is dropped.
                if (adapterPosition == -1) {
                    return;
                }
                FileListAdapter.ItemClickListener itemClickListener = fileListAdapter.listener;
                // With no listener set, the click does nothing.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(fileListAdapter.items.get(adapterPosition));
                    return;
                }
                return;
            case 2:
                PdfToolActivity pdfToolActivity = (PdfToolActivity) this.owner;
                DownloadProgressDialogBinding downloadProgressDialogBinding = (DownloadProgressDialogBinding) this.target;
                // The PdfToolSetup task is built from the dialog binding and the activity, then
                // passed to showInterstitial.
                AdsManager.SingletonHolder.INSTANCE.showInterstitial(pdfToolActivity, new PdfToolSetup(downloadProgressDialogBinding, pdfToolActivity));
                return;
            case 3:
                ExtractTextActivity extractTextActivity = (ExtractTextActivity) this.owner;
                DownloadProgressDialogBinding downloadProgressDialogBinding2 = (DownloadProgressDialogBinding) this.target;
                ExtractTextViewModel extractViewModel = extractTextActivity.getViewModel();
                // The steps run in order: pendingRetry is set before the job is cancelled, then
                // the busy flag is cleared and the chosen PDF dropped. This leaves the view model
                // idle with nothing selected.
                extractViewModel.pendingRetry = true;
                extractViewModel.conversionJob.cancel(null);
                extractTextActivity.getViewModel().isBusy = false;
                extractTextActivity.getViewModel().clearSelectedPdf();
                // 8 is View.GONE and 0 is View.VISIBLE. The cancel button and progress content are
                // removed from layout, and the floating button is shown again.
                downloadProgressDialogBinding2.cancelProgressButton.setVisibility(8);
                downloadProgressDialogBinding2.contentLayout.setVisibility(8);
                FabRecyclerBinding fabRecyclerBinding = extractTextActivity.binding;
                fabRecyclerBinding.floatingButton.setVisibility(0);
                return;
            case 4:
                SelectFileActivity selectFileActivity = (SelectFileActivity) this.owner;
                DownloadProgressDialogBinding downloadProgressDialogBinding3 = (DownloadProgressDialogBinding) this.target;
                // Only the content layout is hidden here; the cancel button keeps its current
                // visibility.
                selectFileActivity.getViewModel().cancelProcessing();
                downloadProgressDialogBinding3.contentLayout.setVisibility(8);
                return;
            case 5:
                com.valledex.pdfreader.ui.component.pdftool.selectfile.PdfFileAdapter selectFileAdapter = (com.valledex.pdfreader.ui.component.pdftool.selectfile.PdfFileAdapter) this.owner;
                com.valledex.pdfreader.ui.component.pdftool.selectfile.PdfFileAdapter.GridViewHolder gridViewHolder = (com.valledex.pdfreader.ui.component.pdftool.selectfile.PdfFileAdapter.GridViewHolder) this.target;
                // In multi-select mode a tap reports the holder's position to the selection
                // listener instead of to the item click listener.
                if (selectFileAdapter.multiSelect) {
                    SelectionActionListener selectionActionListener = selectFileAdapter.fileSelectionListener;
                    if (selectionActionListener != null) {
                        selectionActionListener.onSelectionCountChanged(gridViewHolder.getAdapterPosition());
                        return;
                    }
                    return;
                }
                com.valledex.pdfreader.ui.component.pdftool.selectfile.PdfFileAdapter.ItemClickListener itemClickListener2 = selectFileAdapter.itemClickListener;
                if (itemClickListener2 != null) {
                    itemClickListener2.onItemClick(gridViewHolder.getAdapterPosition());
                    return;
                }
                return;
            default:
                PdfViewerActivity pdfViewerActivity = (PdfViewerActivity) this.owner;
                PdfViewerBinding pdfViewerBinding = (PdfViewerBinding) this.target;
                // The page shown by pdfView is saved into lastPage before setScrollOrientation
                // runs with the static swipe setting.
                pdfViewerActivity.getViewModel().lastPage = pdfViewerBinding.pdfView.currentPage;
                pdfViewerActivity.getViewModel().getClass();
                pdfViewerActivity.setScrollOrientation(PdfViewerViewModel.isSwipeViewEnabled());
                return;
        }
    }

    /**
     * The argument order is owner, action code, target, unlike the sibling listeners, which take
     * the code last.
     */
    public MultiActionClickListener(Object obj, int i, Object obj2) {
        this.action = i;
        this.owner = obj;
        this.target = obj2;
    }
}
