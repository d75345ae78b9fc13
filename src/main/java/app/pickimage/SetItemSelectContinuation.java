/*
 * Coroutine body that toggles the selection of one image in PickImageViewModel, then republishes
 * the image list and the selected count. a() copies it with the same view model and index, and f()
 * creates one and runs it at once.
 */
package app.pickimage;

import android.net.Uri;

import androidx.activity.o;
import androidx.lifecycle.u_2;

import bi.p_2;

import java.util.ArrayList;

import kotlinx.coroutines.CoroutineScope;

import app.pdf.model.ImagePreview;

import wh.g_2;

@kotlin.coroutines.jvm.internal.DebugMetadata(f = "PickImageViewModel.kt", l = {}, m = "invokeSuspend", c = "com.valledex.pdfreader.ui.component.pickimage.PickImageViewModel$setItemSelect$1")
public final class SetItemSelectContinuation extends g_2 implements p_2 {
    public final PickImageViewModel viewModel;
    public final int index;

    public SetItemSelectContinuation(PickImageViewModel viewModel, int i, kotlin.coroutines.Continuation<? super SetItemSelectContinuation> continuation) {
        super(continuation);
        this.viewModel = viewModel;
        this.index = i;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> a(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new SetItemSelectContinuation(this.viewModel, this.index, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object f(Object p1, Object p2) {
        return ((SetItemSelectContinuation) (Object) a((CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).h(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object h(Object result) {
        o.z(result);
        PickImageViewModel viewModel = this.viewModel;
        ArrayList list = viewModel.images;
        int index = this.index;
        // index must be a valid position in images, or get throws IndexOutOfBoundsException.
        ImagePreview item = (ImagePreview) list.get(index);

        Uri uri = item.uri;
        boolean selected = item.selected;
        ci.f_2.e("uri", uri);
        // The item is replaced by a new ImagePreview with the same URI and flipped flag rather
        // than changed in place, so the old object keeps its old state.
        ImagePreview newItem = new ImagePreview(selected, uri);
        newItem.selected = !newItem.selected;
        ArrayList images = viewModel.images;
        images.set(index, newItem);

        if (newItem.selected) {
            // The count moves by one per toggle: with 2 selected, selecting an unselected item
            // makes it 3 and deselecting one makes it 1.
            viewModel.selectedCount++;
        } else {
            viewModel.selectedCount--;
        }
        // The same images list object is posted, now holding the new item.
        viewModel.getImagesLiveData().k(images);

        u_2 u2 = (u_2) viewModel.countLazy.a();

        int i = viewModel.selectedCount;
        u2.k(new Integer(i));
        return kotlin.Unit.INSTANCE;
    }
}
