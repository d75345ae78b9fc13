/*
 * Handles two click actions of the main activity, chosen by kind. Kind 0 closes the navigation
 * drawer and shows an interstitial whose callback (NavigationAction kind 0) opens the settings
 * screen. Any other value opens the system app-details settings through the activity's result
 * launcher and raises the view model's permissionCheckPending flag.
 */
package app.pdf.main;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import app.ads.AdsManager;
import app.ui.binding.MainBinding;

import com.valledex.pdfreader.ui.component.main.MainActivity;

public final class MainClickListener implements View.OnClickListener {
    /**
     * 0 selects the drawer-and-settings action; every other value selects the app-details action.
     */
    public final int kind;
    public final MainActivity activity;

    public MainClickListener(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = MainActivity.INITIAL_STATE;
                ci.f_2.e("this$0", mainActivity);
                MainBinding binding = mainActivity.binding;
                if (binding == null) {
                    ci.f_2.h("binding");
                    throw null;
                }
                // The drawers close at once, before the interstitial and the navigation that
                // follows it.
                binding.drawerLayout.closeDrawers();
                String tag = AdsManager.TAG;
                AdsManager.SingletonHolder.INSTANCE.showInterstitial(mainActivity, new NavigationAction(0, mainActivity));
                return;
            default:
                int i3 = MainActivity.INITIAL_STATE;
                ci.f_2.e("this$0", mainActivity);
                ActivityResultLauncher activityResultLauncher = mainActivity.resultLauncher;
                if (activityResultLauncher == null) {
                    ci.f_2.h("resultLauncher");
                    throw null;
                }
                // Launched through the result launcher, so the activity receives a result callback
                // when the user comes back from the settings screen.
                activityResultLauncher.launch(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:com.zenlavo.pdfviewer.freepdfreader")));
                // The pending flag is raised only on this path, right after the launch call.
                mainActivity.getViewModel().permissionCheckPending = true;
                return;
        }
    }
}
