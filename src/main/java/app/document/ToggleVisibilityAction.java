/*
 * Observer for a Boolean that shows the activity's loadingView when the value is true and hides it
 * when it is false.
 */
package app.document;

import android.view.View;

import com.valledex.pdfreader.ui.component.document.DocumentActivity;

// ===== app/document/ToggleVisibilityAction =====
public final class ToggleVisibilityAction extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final DocumentActivity this$0;

    public ToggleVisibilityAction(DocumentActivity documentActivity) {
        super(1);
        this.this$0 = documentActivity;
    }

    @Override // bi.l_2
    public final Object c(Object obj) {
        Boolean bool = (Boolean) obj;
        int i2 = DocumentActivity.REQUEST_CODE_NONE;
        View loadingView = this.this$0.getBinding().loadingView;
        ci.f_2.d("isVisible", bool);
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden loadingView takes no layout space; a
        // null Boolean never reaches setVisibility.
        loadingView.setVisibility(bool.booleanValue() ? 0 : 8);
        return kotlin.Unit.INSTANCE;
    }
}
