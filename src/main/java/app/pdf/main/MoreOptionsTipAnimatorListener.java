/*
 * Hides the more-options tip of the all-files screen once its animation ends. It then passes the
 * shared preferences, the key "prefs_more_options_tip" and false to a helper. Only the end
 * callback does work; cancel, repeat and start do nothing further.
 */
package app.pdf.main;

import android.animation.Animator;
import android.content.SharedPreferences;
import android.widget.LinearLayout;

import com.google.android.gms.internal.ads.p9_2;

import app.ui.binding.SwitchRootBinding;
import app.util.PrefsManager;
import ci.Intrinsics;

/**
 * Holds the screen binding whose thirdView is hidden, and the fragment whose view model is read on
 * end.
 */
public final class MoreOptionsTipAnimatorListener implements Animator.AnimatorListener {
    public final SwitchRootBinding binding;
    public final AllPdfFileFragment fragment;

    public MoreOptionsTipAnimatorListener(SwitchRootBinding switchRootBinding, AllPdfFileFragment allPdfFileFragment) {
        this.binding = switchRootBinding;
        this.fragment = allPdfFileFragment;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        Intrinsics.e("animator", animator);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Animator.cancel() also calls onAnimationEnd after onAnimationCancel, so a cancelled tip
        // animation hides the layout and reaches the preference write too.
        Intrinsics.e("animator", animator);
        ((LinearLayout) this.binding.thirdView).setVisibility(8);
        int requestCode = AllPdfFileFragment.REQUEST_CODE;
        this.fragment.getViewModel().getClass();
        // PrefsManager.sharedPreferences must be initialised before any tip animation can end; a null
        // value leads to the throw and the tip key is not stored.
        SharedPreferences sharedPreferences = PrefsManager.sharedPreferences;
        if (sharedPreferences != null) {
            p9_2.g(sharedPreferences, "prefs_more_options_tip", false);
        } else {
            Intrinsics.h("sharedPreferences");
            throw null;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        Intrinsics.e("animator", animator);
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        Intrinsics.e("animator", animator);
    }
}
