/*
 * Inflates the search screen's layout and wraps its five working views. inflate checks every
 * required id before building anything, then looks each one up again to pass to the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenlavo.pdfviewer.freepdfreader.R;

/** Views of activity_search (SearchActivity): back button, search field, results, empty view, progress. */
public final class SearchActivityBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView ivBackSearch;
    public final SearchView svMain;
    public final RecyclerView rvAllPdfFile;
    public final LinearLayout emptyView;
    public final ProgressBar progressBar;

    public SearchActivityBinding(ConstraintLayout root, ImageView ivBackSearch, SearchView svMain, RecyclerView rvAllPdfFile,
            LinearLayout emptyView, ProgressBar progressBar) {
        this.root = root;
        this.ivBackSearch = ivBackSearch;
        this.svMain = svMain;
        this.rvAllPdfFile = rvAllPdfFile;
        this.emptyView = emptyView;
        this.progressBar = progressBar;
    }

    /** Throws NullPointerException naming the first required view the layout lacks. */
    public static SearchActivityBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false gives back the layout root unattached, so the
        // activity must attach it itself.
        View root = inflater.inflate(R.layout.activity_search, null, false);
        // Array order decides which id is reported when several are missing. R.id.lnNoSearchResult
        // ends up stored as emptyView.
        int[] ids = {R.id.ivBackSearch, R.id.svMain, R.id.rvAllPdfFile, R.id.lnNoSearchResult, R.id.progressBar};
        for (int id : ids) {
            if (root.findViewById(id) == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
            }
        }
        // Each id is found a second time here; the first pass has already shown that none is null.
        // The cast to ConstraintLayout throws ClassCastException if the layout root is another
        // type.
        return new SearchActivityBinding((ConstraintLayout) root, root.findViewById(R.id.ivBackSearch), root.findViewById(R.id.svMain),
                root.findViewById(R.id.rvAllPdfFile), root.findViewById(R.id.lnNoSearchResult), root.findViewById(R.id.progressBar));
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
