/*
 * Listener for the more-options tip animation. Only the end of the animation matters: it hides the
 * tip view and stores false under prefs_more_options_tip through the document view model.
 */
package app.document;

import android.animation.Animator;

import app.ui.binding.DocumentItemBinding;
import com.valledex.pdfreader.ui.component.document.DocumentActivity;

public final class TipAnimatorListener implements Animator.AnimatorListener {
    public final DocumentItemBinding binding;
    public final DocumentActivity activity;

    public TipAnimatorListener(DocumentItemBinding documentItemBinding, DocumentActivity documentActivity) {
        this.binding = documentItemBinding;
        this.activity = documentActivity;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        ci.f_2.e("animator", animator);
        // 8 is View.GONE, so the tip also stops taking up layout space.
        this.binding.moreOptionsTip.setVisibility(8);
        int i = DocumentActivity.REQUEST_CODE_NONE;
        this.activity.getViewModel().setPreferenceBoolean("prefs_more_options_tip", false);
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // On Android, a cancelled animation still reaches onAnimationEnd, so the tip is hidden and
        // the preference stored in that case too.
        ci.f_2.e("animator", animator);
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        ci.f_2.e("animator", animator);
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Start and repeat only check their argument.
        ci.f_2.e("animator", animator);
    }
}
