/*
 * Boolean callback that, on Android 13 (API 33) and later, launches the activity's
 * resolutionLauncher for android.permission.POST_NOTIFICATIONS, with the same result for true and
 * false.
 */
package app.document;

import android.os.Build;

import com.valledex.pdfreader.ui.component.document.DocumentActivity;

// ===== app/document/NotificationPermissionRequest =====
public final class NotificationPermissionRequest extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final DocumentViewModel $docViewModel;
    public final DocumentActivity $activity;

    public NotificationPermissionRequest(DocumentViewModel documentViewModel, DocumentActivity documentActivity) {
        super(1);
        this.$docViewModel = documentViewModel;
        this.$activity = documentActivity;
    }

    @Override // bi.l_2
    public final Object c(Object obj) {
        Boolean bool = (Boolean) obj;
        this.$docViewModel.getClass();
        // Below API 33 POST_NOTIFICATIONS is not a runtime permission, so nothing is launched
        // there.
        if (Build.VERSION.SDK_INT >= 33) {
            this.$activity.resolutionLauncher.launch("android.permission.POST_NOTIFICATIONS");
        }
        return kotlin.Unit.INSTANCE;
    }
}
