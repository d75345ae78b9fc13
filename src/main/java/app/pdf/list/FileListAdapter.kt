package app.pdf.list

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.pdf.model.PdfFile

/**
 * The shared PDF list adapter as the search screen builds it: the host is both the context and the
 * listener; the "more" button asks for the file's options (openFileInfo), a tap on the row opens
 * the file (selectFile). Grid or list is only the layout manager's business.
 */
open class FileListAdapter(data: MutableList<Any>, longClickListener: Listener, listener: Listener, isGrid: Boolean) :
    PdfFileAdapter(data, longClickListener as Context, object : ItemClickListener {
        override fun onItemClick(pdfFile: PdfFile, position: Int) = listener.openFileInfo(pdfFile, position)

        override fun onItemLongClick(pdfFile: PdfFile, position: Int) = listener.selectFile(pdfFile, position)
    }) {

    interface Listener {
        fun openFileInfo(pdfFile: PdfFile, position: Int)

        fun selectFile(item: PdfFile, position: Int)
    }

    /** A row of this adapter. */
    class FileViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
