/*
 * Toggles the intro pager, progress bar and subtitle together from one Boolean. True unlocks
 * swiping, removes the spinner and shows the subtitle; false shows the spinner, locks swiping and
 * hides the subtitle.
 */
package intro;

import android.view.View;
import android.widget.ProgressBar;

import com.valledex.pdfreader.ui.component.intro.IntroActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ci.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IntroLoadingObserver extends Lambda implements Function1 {
    public final IntroActivity activity;

    public IntroLoadingObserver(IntroActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object p1) {
        // The cast accepts null, but the if below unboxes the Boolean, so a null value ends in a
        // NullPointerException there.
        Boolean isLoading = (Boolean) p1;
        Intrinsics.checkNotNullExpressionValue("it", isLoading);
        if ((boolean)isLoading) {
            activity.binding.pager.setUserInputEnabled(true);
            ProgressBar progressBar = activity.binding.progressBar;
            Intrinsics.checkNotNullExpressionValue("binding.progressLoad", progressBar);
            progressBar.setVisibility(View.GONE);
            activity.binding.subtitleText.setVisibility(View.VISIBLE);
        } else {
            ProgressBar progressBar = activity.binding.progressBar;
            Intrinsics.checkNotNullExpressionValue("binding.progressLoad", progressBar);
            progressBar.setVisibility(View.VISIBLE);
            activity.binding.pager.setUserInputEnabled(false);
            // INVISIBLE rather than GONE keeps the subtitle's space in the layout, so the page
            // does not shift while the spinner shows.
            activity.binding.subtitleText.setVisibility(View.INVISIBLE);
        }
        return Unit.INSTANCE;
    }
}
