/*
 * Maps a Boolean status onto the image viewer's progress bar, using the View constants 0 (VISIBLE)
 * and 8 (GONE), and returns Unit.
 */
package app.imageviewer;

import bi.l_2;

import ci.f_2;
import kotlin.jvm.internal.Lambda;

import com.valledex.pdfreader.ui.component.imageviewer.ImageViewerActivity;

import binding.ImageViewerBinding;

/* Shows the progress view while the status is true and hides it otherwise. */
public final class ImageLoadingObserver extends Lambda implements l_2 {

    public final ImageViewerActivity activity;

    public ImageLoadingObserver(ImageViewerActivity imageViewerActivity) {
        super(1);
        this.activity = imageViewerActivity;
    }

    @Override
    public final Object c(Object obj) {
        boolean isLoading = ((Boolean) obj).booleanValue();
        ImageViewerBinding imageViewerBinding = this.activity.binding;
        // The activity's binding must be set before the first status arrives. If it is null, f_2.h
        // is called and the method then throws instead of returning.
        if (imageViewerBinding == null) {
            f_2.h("binding");
            throw null;
        }
        imageViewerBinding.progressBar.setVisibility(isLoading ? 0 : 8);
        return kotlin.Unit.INSTANCE;
    }
}
