/*
 * Acts on a Boolean storage-permission state for the recent screen. If it is false: on API 30 and
 * later it shows a non-cancelable dialog whose OK button goes to ToolClickListener with code 6;
 * below API 30 it requests read and write external storage with code 102. Either way it then shows
 * permissionView. If it is true, the view model loads the recent files from the database,
 * permissionView is hidden, and is_show_openads=true is stored in the Ads_Open preferences.
 */
package app.recent;

import android.app.Dialog;
import android.os.Build;



import com.valledex.pdfreader.ui.component.recent.RecentActivity;

import app.document.ToolClickListener;
import app.ui.binding.PermissionDialogBinding;
import app.ui.binding.RecentActivityBinding;

/**
 * Reacts to the storage permission state in RecentActivity: without permission it shows the
 * permission dialog (API 30+) or requests the permissions, with permission it loads the recent files.
 */
public final class StoragePermissionHandler extends kotlin.jvm.internal.Lambda implements bi.l_2 {

    public final RecentActivity activity;

    public StoragePermissionHandler(RecentActivity recentActivity) {
        super(1);
        this.activity = recentActivity;
    }

    @Override
    public final Object c(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        RecentActivity recentActivity = this.activity;
        if (!booleanValue) {
            int initialState = RecentActivity.INITIAL_STATE;
            // API 30 is also where hasStoragePermission in PdfFileViewModel switches to all-files
            // access, which a runtime request cannot grant.
            if (Build.VERSION.SDK_INT >= 30) {
                PermissionDialogBinding inflate = PermissionDialogBinding.inflate(recentActivity.getLayoutInflater());
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(recentActivity);
                builder.setView(inflate.rootLayout);
                // setCancelable(false) blocks dismissal by the back button, and
                // setCanceledOnTouchOutside(false) blocks outside taps, leaving the OK button as
                // the only way out shown here.
                builder.setCancelable(false);
                Dialog dialog = builder.create();
                dialog.setCanceledOnTouchOutside(false);
                inflate.okButton.setOnClickListener(new ToolClickListener(recentActivity, 6, dialog));
                dialog.show();
            } else {
                recentActivity.getClass();
                // 102 identifies this request when the result comes back to the activity.
                androidx.core.app.ActivityCompat.requestPermissions(recentActivity,
                        new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE"}, 102);
            }
            RecentActivityBinding recentActivityBinding = recentActivity.binding;
            if (recentActivityBinding != null) {
                // permissionView becomes visible (0) right away, without waiting for the dialog or
                // for the outcome of the request.
                recentActivityBinding.permissionView.setVisibility(0);
            } else {
                ci.f_2.h("binding");
                throw null;
            }
        } else {
            int initialState = RecentActivity.INITIAL_STATE;
            // The database load starts before the view is hidden and the ad flag is written.
            recentActivity.getViewModel().getAllRecentPdfFileDb();
            RecentActivityBinding recentActivityBinding2 = recentActivity.binding;
            if (recentActivityBinding2 != null) {
                recentActivityBinding2.permissionView.setVisibility(8);
                // apply() writes asynchronously, and the flag is set again on every true state,
                // not only the first.
                recentActivity.getSharedPreferences("Ads_Open", 0).edit().putBoolean("is_show_openads", true).apply();
            } else {
                ci.f_2.h("binding");
                throw null;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
