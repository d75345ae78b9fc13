/*
 * On a long press of a grid item, reports the file and its current adapter position to the PDF
 * adapter's listener as a selection.
 */
package app.pdf.listeners;

import android.view.View;

import app.pdf.model.PdfFile;

public final class PdfItemLongClickListener implements View.OnLongClickListener {
    public final PdfFileAdapter adapter;
    public final PdfFile pdfFile;
    public final PdfFileAdapter.GridItemHolder holder;

    public PdfItemLongClickListener(PdfFileAdapter adapter, PdfFile pdfFile, PdfFileAdapter.GridItemHolder holder) {
        this.adapter = adapter;
        this.pdfFile = pdfFile;
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View view) {
        // The position is read at press time, not bind time, so it follows later moves. It can be
        // RecyclerView.NO_POSITION when the item has been removed.
        int adapterPosition = holder.getBindingAdapterPosition();
        this.adapter.listener.onItemSelected(this.pdfFile, adapterPosition);
        // Returning true marks the long press as consumed.
        return true;
    }
}
