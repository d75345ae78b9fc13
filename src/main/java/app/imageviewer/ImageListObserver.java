/*
 * Receives a new list of image paths. When the activity's adapter exists, it diffs the list
 * against the adapter's current list, dispatches the updates, then replaces the adapter's
 * contents; with a null adapter the list is dropped.
 */
package app.imageviewer;

import androidx.recyclerview.widget.k_2;

import bi.l_2;

import ci.f_2;
import kotlin.jvm.internal.Lambda;

import com.valledex.pdfreader.ui.component.imageviewer.ImageViewerActivity;

import java.util.List;

/* Applies a new image list to the adapter, dispatching the computed diff. */
public final class ImageListObserver extends Lambda implements l_2 {

    public final ImageViewerActivity activity;

    public ImageListObserver(ImageViewerActivity imageViewerActivity) {
        super(1);
        this.activity = imageViewerActivity;
    }

    @Override
    public final Object c(Object obj) {
        List list = (List) obj;
        ImageAdapter imageAdapter = this.activity.adapter;
        if (imageAdapter != null) {
            f_2.d("listImages", list);
            k_2.a(new ImageListDiffCallback(list, imageAdapter.images)).dispatchUpdatesTo(imageAdapter);
            // Clearing must follow the diff: the callback holds imageAdapter.images itself as its
            // old list, so clearing first would diff against an empty list.
            imageAdapter.images.clear();
            imageAdapter.images.addAll(list);
        }
        return kotlin.Unit.INSTANCE;
    }
}
