/*
 * Click handler for MainActivity with two behaviours, picked by action. Action 0 closes the
 * drawer, shows a rating dialog and wires the dialog's text and rating bar. Any other action
 * builds an intent for PickImageActivity and hands it to AdLaunchKt.showAdThenStart.
 */
package app.pdf.main;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import app.ads.AdLaunchKt;
import app.pdf.list.DialogClickListener;
import app.rate.RatingChangeListener;
import app.ui.binding.MainBinding;
import databinding.RateDialogBinding;
import app.util.PrefsManager;
import com.valledex.pdfreader.ui.component.main.MainActivity;
import com.valledex.pdfreader.ui.component.pickimage.PickImageActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;
import com.google.android.gms.internal.ads.p9_2;
import com.willy.ratingbar.ScaleRatingBar;

public final class MainClickListener2 implements View.OnClickListener {
    public final MainActivity activity;
    public final int action;

    public MainClickListener2(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        MainActivity mainActivity = this.activity;
        switch (action) {
            case 0:
                int i2 = MainActivity.INITIAL_STATE;
                ci.f_2.e("this$0", mainActivity);
                MainBinding mainBinding = mainActivity.binding;
                // If the activity's binding is still null, the click ends on the missing-binding
                // path before any dialog is built.
                if (mainBinding == null) {
                    ci.f_2.h("binding");
                    throw null;
                }
                mainBinding.drawerLayout.closeDrawers();
                // Every click creates a new AlertDialog and inflates a new RateDialogBinding for
                // its content.
                AlertDialog create = new AlertDialog.Builder(mainActivity, R.style.RateAlertDialog).create();
                RateDialogBinding rateBinding = RateDialogBinding.inflate(mainActivity.getLayoutInflater());
                create.setView(rateBinding.root);
                create.show();
                SharedPreferences sharedPreferences = PrefsManager.sharedPreferences;
                // The dialog is already showing before this check. If PrefsManager.sharedPreferences was
                // never initialised, the click ends on the failure path with the dialog left open.
                if (sharedPreferences == null) {
                    ci.f_2.h("sharedPreferences");
                    throw null;
                }
                // Receives the shared preferences, the key prefs_show_rate_us and true, and is
                // called only after the dialog is already on screen.
                p9_2.g(sharedPreferences, "prefs_show_rate_us", true);
                TextView textView = rateBinding.rateText;
                textView.setSelected(true);
                // The text listener gets the binding, the activity and the dialog. The rating bar
                // listener below gets only the binding and the activity.
                textView.setOnClickListener(new DialogClickListener(rateBinding, mainActivity, create, 2));
                ((ScaleRatingBar) rateBinding.ratingBar).setOnRatingChangeListener(new RatingChangeListener(rateBinding, mainActivity));
                return;
            default:
                int i3 = MainActivity.INITIAL_STATE;
                ci.f_2.e("this$0", mainActivity);
                Intent intent = new Intent(mainActivity, PickImageActivity.class);
                intent.addFlags(65536);
                // The intent is not started here; showAdThenStart receives it together with the
                // activity.
                AdLaunchKt.showAdThenStart(mainActivity, intent);
                return;
        }
    }
}
