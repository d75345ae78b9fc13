/*
 * Shows the activity's loading view while the received status is true and hides it when false. A
 * null binding makes the call throw before the view changes.
 */
package app.pdftool.actions;

import com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity;

import app.ui.binding.ActivityPdfToolBinding;

public final class VisibilityLambda extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final PdfToolActivity activity;

    public VisibilityLambda(PdfToolActivity pdfToolActivity) {
        super(1);
        this.activity = pdfToolActivity;
    }

    @Override
    public final Object c(Object obj) {
        Boolean bool = (Boolean) obj;
        ActivityPdfToolBinding activityPdfToolBinding = this.activity.binding;
        if (activityPdfToolBinding == null) {
            ci.f_2.h("binding");
            throw null;
        }
        ci.f_2.d("status", bool);
        // true maps to VISIBLE (0) and false to GONE (8), so the hidden view takes no layout
        // space.
        activityPdfToolBinding.loadingView.setVisibility(bool.booleanValue() ? 0 : 8);
        return kotlin.Unit.INSTANCE;
    }
}
