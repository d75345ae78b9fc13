package androidx.appcompat.widget;

import com.valledex.pdfreader.ui.component.premium.PremiumActivity;

/**
 * One of the app's own lambdas that the shrinker merged and filed under an AndroidX package name. kind
 * picks the body; only kind 4 has a caller (TaskCallbackHandler, when the store answered the purchases
 * query of PremiumActivity.onResume): the screen reads the premium flag again, which MyApplication's
 * billing connection may have restored meanwhile.
 */
public final class n2_2 implements Runnable {
    public final int kind;
    public final Object target;

    public n2_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4: {
                PremiumActivity activity = (PremiumActivity) target;
                activity.getViewModel().refreshPremium();
                return;
            }
            default:
                throw new IllegalArgumentException("No action of kind " + kind);
        }
    }
}
