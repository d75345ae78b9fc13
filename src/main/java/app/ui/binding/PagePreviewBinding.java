package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * The page preview of the signing tool (layout activity_page_preview): the horizontal page list,
 * the sign button and the progress overlay. The list, button and overlay are also held under the
 * names the Java handlers use (pageList / pagesRecycler, signPanel / previewContainer,
 * dialogBinding).
 */
public final class PagePreviewBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final DownloadProgressDialogBinding ctrProgressView;
    public final FloatingActionButton fabPageSignature;
    public final ProgressBar progressBarPageSignature;
    public final RecyclerView rcvPageSignature;
    public final Toolbar toolbar;

    public final DownloadProgressDialogBinding dialogBinding;
    public final RecyclerView pageList;
    public final RecyclerView pagesRecycler;
    public final View signPanel;
    public final View previewContainer;

    public PagePreviewBinding(ConstraintLayout root, DownloadProgressDialogBinding ctrProgressView,
                              FloatingActionButton fabPageSignature, ProgressBar progressBarPageSignature,
                              RecyclerView rcvPageSignature, Toolbar toolbar) {
        this.root = root;
        this.ctrProgressView = ctrProgressView;
        this.fabPageSignature = fabPageSignature;
        this.progressBarPageSignature = progressBarPageSignature;
        this.rcvPageSignature = rcvPageSignature;
        this.toolbar = toolbar;
        this.dialogBinding = ctrProgressView;
        this.pageList = rcvPageSignature;
        this.pagesRecycler = rcvPageSignature;
        this.signPanel = fabPageSignature;
        this.previewContainer = fabPageSignature;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
