/*
 * Holds the starred-PDF screen's views, including a nested BannerBinding for the banner, and
 * returns rootView as the binding root. The constructor takes eight arguments and fills twelve
 * fields. root, emptyLayout, progressBar and recyclerView are second names for rootView,
 * lnNoStarredPdf, progressLoadPassword and rclStarredPdf, so both naming styles reach the same
 * objects.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_starred_pdf (StarredPdfActivity): banner, the "no starred files" view, the
 * password-check progress, the list, the toolbar. The activity names them after their ids, its
 * observers by their roles (emptyLayout, progressBar, recyclerView); both names are kept.
 */
public final class SignatureViewerBinding2 implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * Same object as rootView, so code that reads root and code that reads rootView see one view.
     */
    public final ConstraintLayout root;
    public final BannerBinding bannerAd;
    public final LinearLayoutCompat lnNoStarredPdf;
    public final ProgressBar progressLoadPassword;
    public final RecyclerView rclStarredPdf;
    public final Toolbar toolbar;
    public final TextView tvMessNoStar;
    public final TextView tvTitleNoStar;
    /**
     * Role-named aliases set from the id-named parameters; hiding emptyLayout also hides
     * lnNoStarredPdf, because they are one view.
     */
    public final LinearLayoutCompat emptyLayout;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;

    public SignatureViewerBinding2(ConstraintLayout rootView, BannerBinding bannerAd, LinearLayoutCompat lnNoStarredPdf, ProgressBar progressLoadPassword,
            RecyclerView rclStarredPdf, Toolbar toolbar, TextView tvMessNoStar, TextView tvTitleNoStar) {
        this.rootView = rootView;
        this.root = rootView;
        this.bannerAd = bannerAd;
        this.lnNoStarredPdf = lnNoStarredPdf;
        this.progressLoadPassword = progressLoadPassword;
        this.rclStarredPdf = rclStarredPdf;
        this.toolbar = toolbar;
        this.tvMessNoStar = tvMessNoStar;
        this.tvTitleNoStar = tvTitleNoStar;
        this.emptyLayout = lnNoStarredPdf;
        this.progressBar = progressLoadPassword;
        this.recyclerView = rclStarredPdf;
    }

    /**
     * Returns rootView, which is the same object as root.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
