/*
 * Handles two click actions on the main screen, chosen by mode. Mode 0 closes the drawer, then
 * hands the activity to the ads singleton for an interstitial followed by a DeferredActionRunner.
 * Any other mode finishes the activity's affinity group.
 */
package app.pdf.main;

import android.view.View;

import app.ads.AdsManager;
import app.ui.binding.MainBinding;

import com.valledex.pdfreader.ui.component.main.MainActivity;

import ci.Intrinsics;

public final class MainExitClickListener implements View.OnClickListener {

    public final int mode;

    public final MainActivity activity;

    public MainExitClickListener(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                int state = MainActivity.INITIAL_STATE;
                MainActivity mainActivity = this.activity;
                Intrinsics.checkNotNullParameter("this$0", mainActivity);
                // The binding must already be set up; a null binding throws before the drawer is
                // touched.
                MainBinding binding = mainActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.drawerLayout.closeDrawers();
                String tag = AdsManager.TAG;
                // The follow-up action is passed to showInterstitial, which decides when it runs
                // relative to the ad.
                AdsManager.SingletonHolder.INSTANCE
                        .showInterstitial(mainActivity, new DeferredActionRunner(1, mainActivity));
                break;
            }
            default: {
                int state = MainActivity.INITIAL_STATE;
                MainActivity mainActivity = this.activity;
                Intrinsics.checkNotNullParameter("this$0", mainActivity);
                // finishAffinity finishes this activity and those below it in the task that share
                // its affinity.
                mainActivity.finishAffinity();
            }
        }
    }
}
