/*
 * Forwards a click on a PdfFileAdapter row to the adapter's listener as onItemClick, passing the
 * PdfFile captured at construction and the holder's position.
 */
package app.pdf.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.pdf.model.PdfFile;

public final class FileItemClickListener implements View.OnClickListener {
    public final PdfFileAdapter adapter;
    public final PdfFileAdapter.PdfFileViewHolder holder;
    public final PdfFile pdfFile;

    public FileItemClickListener(PdfFileAdapter adapter, PdfFile pdfFile, PdfFileAdapter.PdfFileViewHolder holder) {
        this.adapter = adapter;
        this.pdfFile = pdfFile;
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
        PdfFileAdapter adapter = this.adapter;
        ci.f_2.e("this$0", adapter);
        PdfFile pdfFile = this.pdfFile;
        ci.f_2.e("$pdfFile", pdfFile);
        RecyclerView.ViewHolder holder = this.holder;
        ci.f_2.e("this$1", holder);
        // The position is fetched on each click rather than stored, so it follows the row if items
        // shift after binding.
        adapter.listener.onItemClick(pdfFile, holder.getAdapterPosition());
    }
}
