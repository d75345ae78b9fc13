/*
 * Holds a Boolean storage-access status for the permission screens and refreshes it on demand.
 * checkPermissionStatus reads the current access and passes the result to the status holder taken
 * from statusLazy.
 */
package app.permission;

import android.app.Application;
import android.os.Build;
import android.os.Environment;

import androidx.lifecycle.u_2;

import ci.f_2;
import kotlin.jvm.internal.Lambda;

import app.pdf.list.BaseViewModel;

public final class PermissionViewModel extends BaseViewModel {
    /**
     * Built with PermissionStatusInitializer, whose a() creates a new u_2<Boolean> status holder.
     */
    public final rh.e_2 statusLazy;
    public final u_2<Boolean> permissionStatus;

    public PermissionViewModel(Application application) {
        super(application);
        f_2.e("application", application);
        this.statusLazy = new rh.e_2<u_2<Boolean>>(PermissionStatusInitializer.instance);
        // Set in the constructor from statusLazy, so the field already holds a value before any
        // caller can read it.
        this.permissionStatus = (u_2) statusLazy.a();
    }

    /**
     * Checks the current permission status and updates the corresponding LiveData object.
     */
    public final void checkPermissionStatus() {
        u_2 status = (u_2) this.statusLazy.a();
        Application application = getApplication();
        f_2.d("getApplication()", application);
        f_2.e("permissionStatus", status);
        // Both legacy checks run on every call, but they decide the result only below API 30.
        boolean readGranted = androidx.core.content.ContextCompat.checkSelfPermission(application, "android.permission.READ_EXTERNAL_STORAGE") == 0;
        boolean writeGranted = androidx.core.content.ContextCompat.checkSelfPermission(application, "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
        // From API 30 on, all-files access alone decides; for example, read and write both granted
        // but no all-files access gives false.
        if (Build.VERSION.SDK_INT >= 30) {
            status.k(Boolean.valueOf(Environment.isExternalStorageManager()));
        } else if (readGranted && writeGranted) {
            status.k(Boolean.TRUE);
        } else {
            status.k(Boolean.FALSE);
        }
    }

    /**
     * Supplies the status holder for statusLazy; its single shared instance takes no arguments, so
     * it is built with arity zero.
     */
    public static final class PermissionStatusInitializer extends Lambda implements bi.a_2 {
        public static final PermissionStatusInitializer instance = new PermissionStatusInitializer();

        public PermissionStatusInitializer() {
            super(0);
        }

        @Override
        public final Object a() {
            // Each call creates a separate holder object.
            return new u_2<Boolean>();
        }
    }
}
