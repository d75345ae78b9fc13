/*
 * Applies a new page list to the page adapter on PagePreviewActivity, then scrolls the page list
 * to the view model's selectedPosition. The diff between the incoming list and the adapter's
 * current pages is computed and dispatched before pages is cleared and refilled. Both the adapter
 * and the binding must already be set, or f_2.h is called and the method throws.
 */
package pagepreview;

import androidx.recyclerview.widget.DiffUtil;

import bi.l_2;

import ci.f_2;

import com.valledex.pdfreader.ui.component.pdftool.signature.PagePreviewActivity;

import app.pdf.model.ImageSelectPage;
import app.ui.binding.PagePreviewBinding;
import app.util.FolderItemDiffCallback;

import java.util.Collection;
import java.util.List;

public final class PageListUpdater extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements l_2<Object, kotlin.Unit> {
    public final PagePreviewActivity activity;

    public PageListUpdater(PagePreviewActivity pagePreviewActivity) {
        super(1);
        this.activity = pagePreviewActivity;
    }

    @Override
    public final Object c(Object obj) {
        List list = (List) obj;
        PagePreviewActivity pagePreviewActivity = this.activity;
        PageSignatureAdapter pageSignatureAdapter = pagePreviewActivity.pageSignatureAdapter;
        if (pageSignatureAdapter == null) {
            f_2.h("pageSignatureAdapter");
            throw null;
        }
        f_2.d("it", list);
        List<ImageSelectPage> list2 = pageSignatureAdapter.pages;
        // The old contents must still be in pages while calculateDiff compares them, which is why
        // clearing comes only after the diff.
        DiffUtil.calculateDiff(new FolderItemDiffCallback(list, list2)).dispatchUpdatesTo(pageSignatureAdapter);
        list2.clear();
        list2.addAll((Collection) list);
        PagePreviewBinding pagePreviewBinding = pagePreviewActivity.binding;
        if (pagePreviewBinding != null) {
            // Scrolling happens after the list is replaced, so selectedPosition is looked up
            // against the new pages.
            pagePreviewBinding.pageList.scrollToPosition(pagePreviewActivity.getViewModel().selectedPosition);
            return kotlin.Unit.INSTANCE;
        }
        f_2.h("binding");
        throw null;
    }
}
