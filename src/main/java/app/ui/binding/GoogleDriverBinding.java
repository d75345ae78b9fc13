package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of activity_account (GoogleDriverActivity looks its views up itself): the toolbar, the
 * account list, the file list's frame, the progress bar and the two no-account texts.
 */
public final class GoogleDriverBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final BannerBinding bannerBinding;
    public final FrameLayout frameGoogleDriveList;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    /** tvMessageNoAccountGoogleDrive. */
    public final TextView contentLayout;
    /** tvNoAccountGoogleDrive. */
    public final TextView contentHeader;

    public GoogleDriverBinding(ConstraintLayout root, BannerBinding bannerBinding, FrameLayout frameGoogleDriveList,
            ProgressBar progressBar, RecyclerView recyclerView, Toolbar toolbar, TextView contentLayout,
            TextView contentHeader) {
        this.root = root;
        this.bannerBinding = bannerBinding;
        this.frameGoogleDriveList = frameGoogleDriveList;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
        this.contentHeader = contentHeader;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
