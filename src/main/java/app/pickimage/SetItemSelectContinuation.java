package app.pickimage;

import android.net.Uri;

import androidx.activity.o;
import androidx.lifecycle.u_2;

import bi.p_2;

import java.util.ArrayList;

import coroutines.loop.x_2;

import app.pdf.model.ImagePreview;

import wh.g_2;

/**
 * Toggles the selection of one image, then publishes the list and the new selected count.
 */
@wh.e_2(f = "PickImageViewModel.kt", l = {}, m = "invokeSuspend", c = "com.valledex.pdfreader.ui.component.pickimage.PickImageViewModel$setItemSelect$1")
public final class SetItemSelectContinuation extends g_2 implements p_2 {
    public final PickImageViewModel viewModel;
    public final int index;

    public SetItemSelectContinuation(PickImageViewModel viewModel, int i, uh.d_2<? super SetItemSelectContinuation> continuation) {
        super(continuation);
        this.viewModel = viewModel;
        this.index = i;
    }

    @Override
    public final uh.d_2<rh.g_2> a(Object obj, uh.d_2<?> continuation) {
        return (uh.d_2<rh.g_2>) (uh.d_2) new SetItemSelectContinuation(this.viewModel, this.index, (uh.d_2) continuation);
    }

    @Override
    public final Object f(Object p1, Object p2) {
        return ((SetItemSelectContinuation) (Object) a((x_2) p1, (uh.d_2) p2)).h(rh.g_2.a);
    }

    @Override
    public final Object h(Object result) {
        o.z(result);
        PickImageViewModel viewModel = this.viewModel;
        ArrayList list = viewModel.images;
        int index = this.index;
        // index must lie within images, or get throws IndexOutOfBoundsException.
        ImagePreview item = (ImagePreview) list.get(index);

        Uri uri = item.uri;
        boolean selected = item.selected;
        ci.f_2.e("uri", uri);
        // The stored item is replaced by a new instance rather than flipped, so any list still
        // holding the old instance keeps seeing the old state.
        ImagePreview newItem = new ImagePreview(selected, uri);
        newItem.selected = !newItem.selected;
        ArrayList images = viewModel.images;
        images.set(index, newItem);

        // The count follows each toggle; with 2 selected, selecting one more gives 3 and clearing
        // one gives 1.
        if (newItem.selected) {
            viewModel.selectedCount++;
        } else {
            viewModel.selectedCount--;
        }
        // The same list object is published every time.
        viewModel.getImagesLiveData().k(images);

        u_2 u2 = (u_2) viewModel.countLazy.a();

        int i = viewModel.selectedCount;
        u2.k(new Integer(i));
        return rh.g_2.a;
    }
}
