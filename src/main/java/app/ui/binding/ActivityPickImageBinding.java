/*
 * Inflates activity_pick_image and passes its toolbar, folder spinner, image grid and progress bar
 * straight to the constructor, which stores the bar under two field names.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenlavo.pdfviewer.freepdfreader.R;

/**
 * The image picker (layout activity_pick_image): the gallery folder choice, the image grid and the
 * loading bar (also held as loadingView, the name the Java listeners use).
 */
public final class ActivityPickImageBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Toolbar toolbar;
    public final Spinner spinnerGalleryDirectory;
    public final RecyclerView rcvPickImage;
    public final ProgressBar progressBar;
    public final ProgressBar loadingView;

    public ActivityPickImageBinding(ConstraintLayout root, Toolbar toolbar, Spinner spinnerGalleryDirectory,
                                    RecyclerView rcvPickImage, ProgressBar progressBar) {
        this.root = root;
        this.toolbar = toolbar;
        this.spinnerGalleryDirectory = spinnerGalleryDirectory;
        this.rcvPickImage = rcvPickImage;
        this.progressBar = progressBar;
        // The same ProgressBar object, so hiding it through either name hides the one bar.
        this.loadingView = progressBar;
    }

    public static ActivityPickImageBinding inflate(LayoutInflater inflater) {
        // A missing id is not reported here: findViewById returns null and that null is stored in
        // the field, so the failure shows only where the field is first used.
        View root = inflater.inflate(R.layout.activity_pick_image, null, false);
        // The root view is cast to ConstraintLayout, so a different top-level view throws
        // ClassCastException during inflate.
        return new ActivityPickImageBinding((ConstraintLayout) root,
                root.findViewById(R.id.toolbar),
                root.findViewById(R.id.spinnerGalleryDirectory),
                root.findViewById(R.id.rcvPickImage),
                root.findViewById(R.id.progressBar));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
