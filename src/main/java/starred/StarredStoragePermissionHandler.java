/*
 * Reacts to a storage-permission signal from the starred view model, unless that view model is
 * refreshing. On API 30 and above it shows a permission dialog that cannot be cancelled, and the
 * dialog's OK button gets a click handler built from the activity, the value 4 and the dialog.
 * Below API 30 it asks at runtime for read and write access to external storage.
 */
package starred;

import android.app.Dialog;
import android.os.Build;


import androidx.appcompat.app.AlertDialog;

import com.valledex.pdfreader.ui.component.starred.StarredPdfActivity;

import app.pdftool.actions.ClickHandler;
import app.ui.binding.PermissionDialogBinding;
import androidx.core.app.ActivityCompat;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class StarredStoragePermissionHandler extends Lambda implements Function1 {
    public final StarredPdfActivity $activity;
    public final StarredViewModel this$0;

    public StarredStoragePermissionHandler(StarredPdfActivity starredPdfActivity, StarredViewModel starredViewModel) {
        super(1);
        this.this$0 = starredViewModel;
        this.$activity = starredPdfActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        if (!this.this$0.isRefreshing) {
            StarredPdfActivity starredPdfActivity = this.$activity;
            // From API 30 a dialog is shown instead of the runtime permission request
            if (Build.VERSION.SDK_INT >= 30) {
                PermissionDialogBinding inflate = PermissionDialogBinding.inflate(starredPdfActivity.getLayoutInflater());
                AlertDialog.Builder builder = new AlertDialog.Builder(starredPdfActivity);
                builder.setView(inflate.rootLayout);
                // Cancelling is turned off at build time and again for outside touches, so back
                // presses and outside taps leave the dialog open.
                builder.setCancelable(false);
                Dialog dialog = builder.create();
                dialog.setCanceledOnTouchOutside(false);
                inflate.okButton.setOnClickListener(new ClickHandler(starredPdfActivity, 4, dialog));
                dialog.show();
            } else {
                starredPdfActivity.getClass();
                // ActivityCompat delivers the user's answer to the activity's permission-result
                // callback under request code 102.
                ActivityCompat.requestPermissions(starredPdfActivity, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 102);
            }
        }
        return Unit.INSTANCE;
    }
}
