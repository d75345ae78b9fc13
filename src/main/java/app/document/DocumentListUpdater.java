/*
 * Reacts to a new file list for the document screen by toggling the empty view on the list size
 * and then rebuilding the adapter contents. It copies the adapter's current items and passes that
 * copy, the incoming list, the activity, a screen tag and an ApplyPageIndexAction2 callback to
 * androidx.activity.o.d. The copy, as it stands after that call, replaces the adapter items.
 */
package app.document;

import com.valledex.pdfreader.ui.component.document.DocumentActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Refreshes the document screen when a new file list arrives. Returns kotlin.Unit.INSTANCE on every path.
 */
public final class DocumentListUpdater extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final DocumentActivity activity;

    @Override
    public final Object c(Object obj) {
        List list = (List) obj;
        int size = list.size();
        DocumentActivity documentActivity = this.activity;
        // In Android visibility values 0 is VISIBLE and 8 is GONE, so only an empty list reaches
        // the branch that shows emptyView.
        if (size != 0) {
            int requestCode = DocumentActivity.REQUEST_CODE_NONE;
            documentActivity.getBinding().emptyView.setVisibility(8);
            documentActivity.getBinding().listView.setVisibility(8);
        } else {
            int requestCode = DocumentActivity.REQUEST_CODE_NONE;
            documentActivity.getBinding().emptyView.setVisibility(0);
        }
        ArrayList arrayList = new ArrayList();
        arrayList.addAll((Collection) documentActivity.getFileAdapter().items);
        androidx.activity.o.d(list, arrayList, documentActivity, "screen_all_file", new ApplyPageIndexAction2(documentActivity));
        documentActivity.getFileAdapter().replaceItems(arrayList);
        return kotlin.Unit.INSTANCE;
    }

    public DocumentListUpdater(DocumentActivity activity) {
        super(1);
        this.activity = activity;
    }
}
