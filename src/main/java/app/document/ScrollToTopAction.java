/*
 * Callback that jumps the document list back to its first item each time it is called, and returns
 * Unit.
 */
package app.document;

import com.valledex.pdfreader.ui.component.document.DocumentActivity;

public final class ScrollToTopAction extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final DocumentActivity activity;

    public ScrollToTopAction(DocumentActivity documentActivity) {
        super(1);
        this.activity = documentActivity;
    }

    @Override
    public final Object c(Object obj) {
        Boolean bool = (Boolean) obj;
        int i = DocumentActivity.REQUEST_CODE_NONE;
        // scrollToPosition jumps without animating. The Boolean argument only has to pass the cast
        // and is not checked further.
        this.activity.getBinding().recyclerView.scrollToPosition(0);
        return kotlin.Unit.INSTANCE;
    }
}
