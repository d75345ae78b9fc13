package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of material_search_view (MaterialSearchView). The screens call the back and clear icons
 * ivSearchBack and ivClear, the view imgSearchPdf and imgSearchClose; llSearch is the bar itself.
 */
public final class SearchViewBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final EditText edtSearchPdfText;
    public final ImageView imgSearchClose;
    public final ImageView imgSearchPdf;
    public final ConstraintLayout llSearch;
    public final ImageView ivClear;
    public final ImageView ivSearchBack;
    /** The query field and clear icon as ViewClickListener and QueryTextHandler name them. */
    public final EditText searchEditText;
    public final EditText searchInput;
    public final ImageView clearButton;

    public SearchViewBinding(ConstraintLayout root, EditText edtSearchPdfText, ImageView imgSearchClose,
                             ImageView imgSearchPdf, ConstraintLayout llSearch) {
        this.root = root;
        this.edtSearchPdfText = edtSearchPdfText;
        this.imgSearchClose = imgSearchClose;
        this.imgSearchPdf = imgSearchPdf;
        this.llSearch = llSearch;
        this.ivClear = imgSearchClose;
        this.ivSearchBack = imgSearchPdf;
        this.searchEditText = edtSearchPdfText;
        this.searchInput = edtSearchPdfText;
        this.clearButton = imgSearchClose;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
