/*
 * Callback that stops the document screen's pull-to-refresh spinner each time it is called, and
 * returns Unit.
 */
package app.document;

import com.valledex.pdfreader.ui.component.document.DocumentActivity;

public final class RefreshAction extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final DocumentActivity activity;

    public RefreshAction(DocumentActivity documentActivity) {
        super(1);
        this.activity = documentActivity;
    }

    @Override
    public final Object c(Object obj) {
        Boolean bool = (Boolean) obj;
        int i = DocumentActivity.REQUEST_CODE_NONE;
        // The Boolean is cast but never read, so true and false both end the refresh. A
        // non-Boolean argument fails the cast instead.
        this.activity.getBinding().swipeRefreshLayout.setRefreshing(false);
        return kotlin.Unit.INSTANCE;
    }
}
