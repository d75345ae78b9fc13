/*
 * On each emission outside selection mode, requests POST_NOTIFICATIONS through the activity's
 * permissionLauncher if it is not yet granted and the device runs API 33 or later. The emitted
 * Boolean plays no part in the decision.
 */
package app.pdf.main;

import android.os.Build;


import com.valledex.pdfreader.ui.component.main.MainActivity;

public final class NotificationPermissionObserver extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final MainActivity activity;
    public final MainViewModel viewModel;

    public NotificationPermissionObserver(MainViewModel mainViewModel, MainActivity mainActivity) {
        super(1);
        this.viewModel = mainViewModel;
        this.activity = mainActivity;
    }

    @Override
    public final Object c(Object obj) {
        Boolean bool = (Boolean) obj;
        MainViewModel mainViewModel = this.viewModel;
        if (!mainViewModel.isSelectionMode) {
            MainActivity mainActivity = this.activity;
            // A checkSelfPermission result of 0 means PERMISSION_GRANTED; this runtime permission
            // exists only from API 33, so older devices never get the request.
            if (androidx.core.content.ContextCompat.checkSelfPermission(mainActivity, "android.permission.POST_NOTIFICATIONS") != 0 && Build.VERSION.SDK_INT >= 33) {
                mainActivity.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
