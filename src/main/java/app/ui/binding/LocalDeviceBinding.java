/*
 * Holds the file-browser screen's root, the frame that hosts the folder fragment, a progress bar
 * and the toolbar, all passed to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Views of activity_file_browser: the folder fragment's frame, the password-check progress and the toolbar. */
public final class LocalDeviceBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout framePdfFileList;
    public final ProgressBar progressBar;
    public final Toolbar toolbar;

    /**
     * No lookup or null check happens here; a null argument leaves its field null, and getRoot
     * returns root.
     */
    public LocalDeviceBinding(ConstraintLayout root, FrameLayout framePdfFileList, ProgressBar progressBar, Toolbar toolbar) {
        this.root = root;
        this.framePdfFileList = framePdfFileList;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
