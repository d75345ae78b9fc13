/*
 * Receives a new file list, copies the adapter's current items into a fresh ArrayList, and passes
 * the list, the copy, the activity, the screen tag screen_all_file and an ApplyPageIndexAction to
 * androidx.activity.o.d. It then replaces the adapter contents with whatever the copy holds.
 */
package app.document;

import com.valledex.pdfreader.ui.component.document.DocumentActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

// ===== app/document/FileListUpdater =====
public final class FileListUpdater extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final DocumentActivity this$0;

    public FileListUpdater(DocumentActivity documentActivity) {
        super(1);
        this.this$0 = documentActivity;
    }

    @Override // bi.l_2
    public final Object c(Object obj) {
        List list = (List) obj;
        ArrayList<Object> arrayList = new ArrayList<>();
        int i2 = DocumentActivity.REQUEST_CODE_NONE;
        DocumentActivity documentActivity = this.this$0;
        // o.d works on this separate copy and never on the adapter's items field, and replaceItems
        // installs the copy afterwards.
        arrayList.addAll((Collection) documentActivity.getFileAdapter().items);
        ci.f_2.d("it", list);
        androidx.activity.o.d(list, arrayList, documentActivity, "screen_all_file", new ApplyPageIndexAction(documentActivity));
        documentActivity.getFileAdapter().replaceItems(arrayList);
        return kotlin.Unit.INSTANCE;
    }
}
