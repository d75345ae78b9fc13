/*
 * Groups the file picker's views, with extra field names that refer to the same objects as the
 * id-named ones. The constructor takes seven arguments and fills five more fields from them, so
 * every alias matches its source.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valledex.pdfreader.ui.component.customviews.MaterialSearchView;

/** Views of activity_select_file (the file picker of the PDF tools), bound by SelectFileActivity. */
public final class SelectFileActivityBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final LinearLayout lnNoSearchResult;
    public final ProgressBar progressBar;
    /**
     * Binding of the included progress overlay. progressLayout, downloadDialog and progressDialog
     * below are three more names for this same binding.
     */
    public final DownloadProgressDialogBinding progressWorking;
    public final RecyclerView rcvSelectFile;
    public final MaterialSearchView searchBarPdf;
    public final Toolbar toolbar;
    // The older glue's names for the list and the empty-result view.
    public final RecyclerView recyclerView;
    public final LinearLayout emptyLayout;
    /**
     * These three all take progressWorking, so a change made through any of them is seen through
     * the others.
     */
    public final DownloadProgressDialogBinding progressLayout;
    public final DownloadProgressDialogBinding downloadDialog;
    public final DownloadProgressDialogBinding progressDialog;

    /**
     * Arguments are stored without null checks, so a null progressWorking makes all four progress
     * names null.
     */
    public SelectFileActivityBinding(ConstraintLayout root, LinearLayout lnNoSearchResult, ProgressBar progressBar,
                                     DownloadProgressDialogBinding progressWorking, RecyclerView rcvSelectFile,
                                     MaterialSearchView searchBarPdf, Toolbar toolbar) {
        this.root = root;
        this.lnNoSearchResult = lnNoSearchResult;
        this.progressBar = progressBar;
        this.progressWorking = progressWorking;
        this.rcvSelectFile = rcvSelectFile;
        this.searchBarPdf = searchBarPdf;
        this.toolbar = toolbar;
        this.recyclerView = rcvSelectFile;
        this.emptyLayout = lnNoSearchResult;
        this.progressLayout = progressWorking;
        this.downloadDialog = progressWorking;
        this.progressDialog = progressWorking;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
