package androidx.activity;

import android.widget.Toast;

import com.valledex.pdfreader.ui.component.premium.PremiumActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;

/**
 * One of the app's own lambdas that the shrinker merged and filed under an AndroidX package name. kind
 * picks the body; only kind 2 has a caller (ActivityCallback, after an acknowledged purchase set the
 * premium flag): PremiumActivity shows the new state and thanks the user.
 */
public final class b_2 implements Runnable {
    public final int kind;
    public final Object target;

    public b_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2: {
                PremiumActivity activity = (PremiumActivity) target;
                activity.getViewModel().onPremiumActivated();
                Toast.makeText(activity, R.string.premium_thanks, Toast.LENGTH_SHORT).show();
                return;
            }
            default:
                throw new IllegalArgumentException("No action of kind " + kind);
        }
    }
}
