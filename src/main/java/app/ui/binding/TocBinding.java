/*
 * Holds the contents tab's root, outline RecyclerView and empty-state TextView, filled by the
 * constructor with no lookup or null check; getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** The contents tab (layout fragment_table_of_contents): the outline list and its empty text. */
public final class TocBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerPdfTable;
    public final TextView tvNoPdfTableData;

    public TocBinding(ConstraintLayout root, RecyclerView recyclerPdfTable, TextView tvNoPdfTableData) {
        this.root = root;
        this.recyclerPdfTable = recyclerPdfTable;
        this.tvNoPdfTableData = tvNoPdfTableData;
    }

    /**
     * Returns the ConstraintLayout given as root.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
