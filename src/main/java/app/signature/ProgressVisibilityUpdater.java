/*
 * One-argument callback that shows the activity's loadingView when given true and removes it from
 * the layout when given false.
 */
package app.signature;

import android.view.View;

import bi.l_2;

import kotlin.jvm.internal.Lambda;

import com.valledex.pdfreader.ui.component.pdftool.signature.signaturepdf.SignatureViewerActivity;

public final class ProgressVisibilityUpdater extends Lambda implements l_2 {

    public final SignatureViewerActivity activity;

    public ProgressVisibilityUpdater(SignatureViewerActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object c(Object value) {
        // The value must be a non-null Boolean; a null would make booleanValue() throw.
        Boolean visible = (Boolean)value;
        if(visible.booleanValue()) {
            activity.binding.loadingView.setVisibility(View.VISIBLE);
        } else {
            // GONE, not INVISIBLE, so the hidden view also takes no layout space.
            activity.binding.loadingView.setVisibility(View.GONE);
        }
        return kotlin.Unit.INSTANCE;
    }
}
