/*
 * Reacts to a Boolean emitted for the main screen. When the view model is not in selection mode
 * and the value is true, it asks the activity's view model to show the notification-blocked
 * snackbar on the main layout's root DrawerLayout, passing the app's package name. c returns Unit
 * for every input.
 */
package app.pdf.main;

import androidx.drawerlayout.widget.DrawerLayout;

import app.ui.binding.MainBinding;

import com.valledex.pdfreader.ui.component.main.MainActivity;

public final class DrawerActivationObserver extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final MainActivity activity;
    public final MainViewModel viewModel;

    /**
     * The MainViewModel stored here is used only for the selection-mode check; the snackbar call
     * goes through the activity's own getViewModel().
     */
    public DrawerActivationObserver(MainViewModel mainViewModel, MainActivity mainActivity) {
        super(1);
        this.viewModel = mainViewModel;
        this.activity = mainActivity;
    }

    @Override
    public final Object c(Object obj) {
        Boolean bool = (Boolean) obj;
        MainViewModel mainViewModel = this.viewModel;
        // In selection mode every emission is ignored, true or false.
        if (!mainViewModel.isSelectionMode) {
            ci.f_2.d("isActive", bool);
            if (bool.booleanValue()) {
                int i = MainActivity.INITIAL_STATE;
                MainActivity mainActivity = this.activity;
                MainViewModel viewModel = mainActivity.getViewModel();
                MainBinding mainBinding = mainActivity.binding;
                // binding must be set before the first true value arrives, or the observer throws.
                if (mainBinding != null) {
                    DrawerLayout drawerLayout = mainBinding.root;
                    ci.f_2.d("binding.root", drawerLayout);
                    String packageName = mainActivity.getPackageName();
                    ci.f_2.d("packageName", packageName);
                    viewModel.showNotificationBlockedSnackbar(mainActivity, drawerLayout, packageName);
                } else {
                    ci.f_2.h("binding");
                    throw null;
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
