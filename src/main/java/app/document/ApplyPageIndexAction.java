/*
 * Callback that takes a list position as any Number and removes that entry from the owning
 * DocumentActivity's file adapter, then returns Unit.
 */
package app.document;

import com.valledex.pdfreader.ui.component.document.DocumentActivity;

// ===== app/document/ApplyPageIndexAction =====
public final class ApplyPageIndexAction extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final DocumentActivity this$0;

    public ApplyPageIndexAction(DocumentActivity documentActivity) {
        super(1);
        this.this$0 = documentActivity;
    }

    @Override // bi.l_2
    public final Object c(Object obj) {
        // intValue truncates non-integer Numbers, so a Double 2.9 removes position 2; an argument
        // that is not a Number fails the cast.
        int intValue = ((Number) obj).intValue();
        int i2 = DocumentActivity.REQUEST_CODE_NONE;
        this.this$0.getFileAdapter().removeItem(intValue);
        return kotlin.Unit.INSTANCE;
    }
}
