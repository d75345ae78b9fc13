/*
 * Responds to a Boolean permission result for MainActivity and ignores it while the view model is
 * in selection mode. A false result shows a dialog on API 30 and above, or requests the read and
 * write storage permissions below that, then pushes TRUE into the value behind sortChangedHolder.
 * A true result loads recent PDFs and, on API 33 and above, signals one of three holders according
 * to the notification permission state. It then pushes FALSE into that same value and stores
 * is_show_openads as true in the Ads_Open preferences.
 */
package app.pdf.main;

import android.app.Dialog;
import android.os.Build;


import app.ui.binding.PermissionDialogBinding;
import com.valledex.pdfreader.ui.component.main.MainActivity;

public final class PermissionStateHandler extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final MainActivity activity;
    public final MainViewModel viewModel;

    public PermissionStateHandler(MainViewModel mainViewModel, MainActivity mainActivity) {
        super(1);
        this.viewModel = mainViewModel;
        this.activity = mainActivity;
    }

    @Override
    public final Object c(Object obj) {
        Boolean result = (Boolean) obj;
        MainViewModel mainViewModel = this.viewModel;
        if (!mainViewModel.isSelectionMode) {
            boolean granted = result;
            rh.e_2 lazy = mainViewModel.sortChangedHolder;
            MainActivity mainActivity = this.activity;
            if (!granted) {
                int i = MainActivity.INITIAL_STATE;
                // On API 30 and above, setCancelable and setCanceledOnTouchOutside are both false,
                // so the dialog cannot be cancelled by back or an outside tap. Its OK button runs
                // ClickActionListener with code 0 and the dialog.
                if (Build.VERSION.SDK_INT >= 30) {
                    PermissionDialogBinding inflate = PermissionDialogBinding.inflate(mainActivity.getLayoutInflater());
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(mainActivity);
                    builder.setView(inflate.rootLayout);
                    builder.setCancelable(false);
                    Dialog dialog = builder.create();
                    dialog.setCanceledOnTouchOutside(false);
                    inflate.okButton.setOnClickListener(new ClickActionListener(mainActivity, 0, dialog));
                    dialog.show();
                } else {
                    mainActivity.getClass();
                    // Request code 102 identifies this request when its result returns to the
                    // activity.
                    androidx.core.app.ActivityCompat.requestPermissions(mainActivity, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 102);
                }
                ((androidx.lifecycle.u_2) lazy.a()).j(Boolean.TRUE);
            } else {
                mainViewModel.loadRecentPdfFiles();
                ci.f_2.e("activity", mainActivity);
                if (Build.VERSION.SDK_INT >= 33) {
                    // A result of 0 marks the permission as granted and signals searchHolder.
                    // Otherwise the rationale check picks sortOrderHolder when a rationale should
                    // be shown, and sortByHolder when not.
                    if (androidx.core.content.ContextCompat.checkSelfPermission(mainViewModel.appContext, "android.permission.POST_NOTIFICATIONS") == 0) {
                        ((androidx.lifecycle.u_2) mainViewModel.searchHolder.a()).k(Boolean.TRUE);
                    } else if (androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(mainActivity, "android.permission.POST_NOTIFICATIONS")) {
                        ((androidx.lifecycle.u_2) mainViewModel.sortOrderHolder.a()).k(Boolean.TRUE);
                    } else {
                        ((androidx.lifecycle.u_2) mainViewModel.sortByHolder.a()).k(Boolean.TRUE);
                    }
                }
                ((androidx.lifecycle.u_2) lazy.a()).j(Boolean.FALSE);
                mainActivity.getSharedPreferences("Ads_Open", 0).edit().putBoolean("is_show_openads", true).apply();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
