/*
 * Holds the bookmarks tab's root, bookmark RecyclerView and empty-state TextView, set once by the
 * constructor without lookup or null check; getRoot returns the root.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** The bookmarks tab (layout fragment_book_marks): the list and its empty text. */
public final class FragmentBookMarksBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerPdfBookMark;
    public final TextView tvNoPdfBookMarkData;

    public FragmentBookMarksBinding(ConstraintLayout root, RecyclerView recyclerPdfBookMark, TextView tvNoPdfBookMarkData) {
        this.root = root;
        this.recyclerPdfBookMark = recyclerPdfBookMark;
        this.tvNoPdfBookMarkData = tvNoPdfBookMarkData;
    }

    /**
     * Returns the ConstraintLayout passed as root.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
