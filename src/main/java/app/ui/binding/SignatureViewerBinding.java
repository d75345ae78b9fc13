/*
 * Holds the signature screen's views as final fields and returns root from getRoot. The
 * constructor stores each view once under its layout name and then again under a second name. The
 * five alias fields therefore share their objects with frameSignatureViewer, imgSignatureViewer,
 * toolbar, bgAddSignatureViewer and progressBarSignatureViewer, so a change made through one name
 * is seen through the other.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The signature screen (layout activity_signature_viewer): the page image with the layer the
 * signatures are placed on, and the row of saved signatures below it. Some views are also held
 * under the names the signature handlers use (layoutSignature, imgSignature, topBar, bottomBar,
 * loadingView).
 */
public final class SignatureViewerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final View bgAddSignatureViewer;
    public final ConstraintLayout layoutSignatureViewer;
    public final FrameLayout frameSignatureViewer;
    public final ImageView imgSignatureViewer;
    public final ImageView ivAddSignatureViewer;
    public final ProgressBar progressBarSignatureViewer;
    public final RecyclerView rcvSignatureViewer;
    public final FrameLayout stickViewSignatureViewer;
    public final Toolbar toolbar;

    /**
     * These aliases are never passed in on their own: each is set in the constructor from one of
     * the parameters above, so it always refers to the same view as its twin.
     */
    public final FrameLayout layoutSignature;
    public final ImageView imgSignature;
    public final Toolbar topBar;
    public final View bottomBar;
    public final ProgressBar loadingView;

    public SignatureViewerBinding(ConstraintLayout root, View bgAddSignatureViewer, ConstraintLayout layoutSignatureViewer,
                                  FrameLayout frameSignatureViewer, ImageView imgSignatureViewer,
                                  ImageView ivAddSignatureViewer, ProgressBar progressBarSignatureViewer,
                                  RecyclerView rcvSignatureViewer, FrameLayout stickViewSignatureViewer, Toolbar toolbar) {
        this.root = root;
        this.bgAddSignatureViewer = bgAddSignatureViewer;
        this.layoutSignatureViewer = layoutSignatureViewer;
        this.frameSignatureViewer = frameSignatureViewer;
        this.imgSignatureViewer = imgSignatureViewer;
        this.ivAddSignatureViewer = ivAddSignatureViewer;
        this.progressBarSignatureViewer = progressBarSignatureViewer;
        this.rcvSignatureViewer = rcvSignatureViewer;
        this.stickViewSignatureViewer = stickViewSignatureViewer;
        this.toolbar = toolbar;
        // The alias assignments reuse the parameters, so a null parameter leaves both names null;
        // no view is looked up or checked here.
        this.layoutSignature = frameSignatureViewer;
        this.imgSignature = imgSignatureViewer;
        this.topBar = toolbar;
        this.bottomBar = bgAddSignatureViewer;
        this.loadingView = progressBarSignatureViewer;
    }

    /**
     * Returns root exactly as given to the constructor, typed as View as ViewBinding requires.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
