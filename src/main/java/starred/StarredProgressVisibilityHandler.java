/*
 * Shows or hides the starred activity's progress bar from an emitted Boolean: true sets it to
 * VISIBLE (0) and false sets it to GONE (8).
 */
package starred;

import android.widget.ProgressBar;

import com.valledex.pdfreader.ui.component.starred.StarredPdfActivity;

import app.ui.binding.SignatureViewerBinding2;
import kotlin.jvm.functions.Function1;
import ci.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class StarredProgressVisibilityHandler extends Lambda implements Function1 {
    public final StarredPdfActivity $activity;

    public StarredProgressVisibilityHandler(StarredPdfActivity starredPdfActivity) {
        super(1);
        this.$activity = starredPdfActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.d("it", (Boolean) obj);
        if (((Boolean) obj).booleanValue()) {
            SignatureViewerBinding2 signatureViewerBinding2 = this.$activity.binding;
            // If the activity's binding is still null when a value arrives, this branch ends in
            // throw null instead of skipping. The handler must therefore only receive values after
            // the binding is assigned.
            if (signatureViewerBinding2 != null) {
                ((ProgressBar) signatureViewerBinding2.progressBar).setVisibility(0);
            } else {
                Intrinsics.h("binding");
                throw null;
            }
        } else {
            SignatureViewerBinding2 signatureViewerBinding22 = this.$activity.binding;
            if (signatureViewerBinding22 != null) {
                ((ProgressBar) signatureViewerBinding22.progressBar).setVisibility(8);
            } else {
                Intrinsics.h("binding");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
