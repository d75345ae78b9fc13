/*
 * Observer that applies a newly emitted page list to the activity's adapter. It builds an
 * ImagePageDiffCallback from the new list and the adapter's list, dispatches the result to the
 * adapter, then refills the adapter's list in place.
 */
package app.pdf.picture;

import androidx.recyclerview.widget.k_2;

import com.valledex.pdfreader.ui.component.shareaspicture.ShareAsPictureActivity;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.pdf.model.ImagePage;
import ci.Intrinsics;
import kotlin.jvm.internal.Lambda;
import util.ImagePageDiffCallback;

public final class ImageListObserver extends Lambda implements Function1 {
    public final ShareAsPictureActivity activity;

    public ImageListObserver(ShareAsPictureActivity shareAsPictureActivity) {
        super(1);
        this.activity = shareAsPictureActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        ImagePageAdapter imagePageAdapter = this.activity.shareAsPictureAdapter;
        if (imagePageAdapter == null) {
            // Throws if the activity's adapter field has not been set yet; the throw null after it
            // is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("shareAsPictureAdapter");
            throw null;
        }
        Intrinsics.checkNotNullExpressionValue("imageList", list);
        List<ImagePage> imagePages = imagePageAdapter.imagePages;
        // Dispatch the diff against the old list before replacing its contents
        k_2.a(new ImagePageDiffCallback(list, imagePages)).dispatchUpdatesTo(imagePageAdapter);
        imagePages.clear();
        // The adapter keeps the same list object, so its own reference stays valid after the
        // refill.
        imagePages.addAll((Collection) list);
        return Unit.INSTANCE;
    }
}
