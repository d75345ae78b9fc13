/*
 * One-argument callback that applies a new image list to the activity's ImagePreviewAdapter. It
 * computes the difference against the adapter's current items, sends the resulting change events
 * to the adapter, then copies the new list into those items.
 */
package app.pickimage;

import app.pdftool.preview.ImagePreviewAdapter;

import androidx.recyclerview.widget.k_2;

import bi.l_2;


import com.valledex.pdfreader.ui.component.pickimage.PickImageActivity;

import app.util.FileItemDiffCallback;

import java.util.List;

import app.pdf.model.ImagePreview;

public final class ImageListUpdater extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements l_2<Object, kotlin.Unit> {
    public final PickImageActivity activity;

    public ImageListUpdater(PickImageActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object c(Object p0) {
        List listImages = (List) p0;

        ImagePreviewAdapter adapter = this.activity.adapter;
        // While the adapter is not yet set, the update is dropped.
        if (adapter != null) {
            ci.f_2.d("listImages", listImages);

            List<ImagePreview> items = adapter.items;

            try {
                // The diff is worked out while items still hold the old list, so it must run
                // before the clear; a NullPointerException here is only logged, and leaves the old
                // items if thrown before the clear.
                k_2.a(new FileItemDiffCallback(listImages, items)).dispatchUpdatesTo(adapter);

                items.clear();
                items.addAll(listImages);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
