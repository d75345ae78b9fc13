package filelist

/** The search screen's name for the shared list adapter (app.pdf.list.FileListAdapter). */
class PdfFileAdapter(data: MutableList<Any>, longClickListener: Listener, listener: Listener, isGrid: Boolean) :
    app.pdf.list.FileListAdapter(data, longClickListener, listener, isGrid) {

    interface Listener : app.pdf.list.FileListAdapter.Listener
}
