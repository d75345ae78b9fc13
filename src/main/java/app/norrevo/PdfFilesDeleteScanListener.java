package app.norrevo;

import java.util.ArrayList;
import java.util.List;

import app.pdf.model.PdfFileSelect;
import app.util.PdfItemDiffCallback;

/**
 * Drag state of the merge grid (ItemMoveCallback): the range of positions moved during one drag
 * and the list being reordered, which is the order the files will be merged in.
 */
public final class PdfFilesDeleteScanListener {
    public int rangeStart = -1;
    public int rangeEnd = -1;
    public final ArrayList<PdfFileSelect> pdfList;
    private final Updater updater;

    public PdfFilesDeleteScanListener(ArrayList<PdfFileSelect> pdfList, PdfMergeAdapter adapter) {
        this.pdfList = pdfList;
        this.updater = new Updater(adapter);
    }

    public Updater getAdapter() {
        return updater;
    }

    /** Shows a reordered list in the grid: j(list) diffs it against what the grid holds. */
    public static final class Updater {
        private final PdfMergeAdapter adapter;

        Updater(PdfMergeAdapter adapter) {
            this.adapter = adapter;
        }

        public void j(List<PdfFileSelect> list) {
            ArrayList<PdfFileSelect> newList = new ArrayList<>(list);
            androidx.recyclerview.widget.k_2.a(new PdfItemDiffCallback(newList, adapter.pdfFiles)).dispatchUpdatesTo(adapter);
            adapter.pdfFiles.clear();
            adapter.pdfFiles.addAll(newList);
        }
    }
}
