package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of fragment_file_browser, one folder of the local browser: progress, list and the empty text.
 * The list is read as rv by the fragment and as recyclerView by the layout toggle.
 */
public final class FileListBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ProgressBar pb;
    public final RecyclerView rv;
    public final RecyclerView recyclerView;
    public final TextView tvNoData;

    public FileListBinding(ConstraintLayout root, ProgressBar pb, RecyclerView rv, TextView tvNoData) {
        this.root = root;
        this.pb = pb;
        this.rv = rv;
        this.recyclerView = rv;
        this.tvNoData = tvNoData;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
