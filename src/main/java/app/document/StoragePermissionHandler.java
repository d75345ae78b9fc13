/*
 * Handles the storage-permission result Boolean. When it is true, the handler passes TRUE to the
 * loading holder, reloads the files, passes FALSE to the load-error holder and stores
 * is_show_openads in the Ads_Open preferences. When it is false, it shows a non-cancelable dialog
 * on API 30 and later, or requests the two legacy storage permissions below that, and then passes
 * TRUE to the load-error holder.
 */
package app.document;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Build;



import app.pdf.listeners.DialogActionClickListener;
import app.ui.binding.PermissionDialogBinding;
import app.util.PrefsManager;

import com.valledex.pdfreader.ui.component.document.DocumentActivity;

// ===== app/document/StoragePermissionHandler =====
public final class StoragePermissionHandler extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final DocumentViewModel $docViewModel;
    public final DocumentActivity $activity;

    public StoragePermissionHandler(DocumentViewModel documentViewModel, DocumentActivity documentActivity) {
        super(1);
        this.$docViewModel = documentViewModel;
        this.$activity = documentActivity;
    }

    @Override // bi.l_2
    public final Object c(Object obj) {
        Boolean bool = (Boolean) obj;
        DocumentViewModel documentViewModel = this.$docViewModel;
        documentViewModel.getClass();
        boolean booleanValue = bool.booleanValue();
        if (booleanValue) {
            androidx.lifecycle.u_2 loadingLiveData = documentViewModel.getLoadingLiveData();
            loadingLiveData.j(Boolean.TRUE);
            SharedPreferences sharedPreferences = PrefsManager.sharedPreferences;
            // PrefsManager.sharedPreferences must be initialised before a granted result arrives;
            // if it is null, throw null raises a NullPointerException and nothing after it runs.
            if (sharedPreferences == null) {
                ci.f_2.h("sharedPreferences");
                throw null;
            }
            boolean z = sharedPreferences.getBoolean("key_shared_pref_pdf_preview", false);
            documentViewModel.onLoadNewFile();
            ((androidx.lifecycle.u_2) documentViewModel.loadErrorLazy.a()).j(Boolean.FALSE);
            DocumentActivity documentActivity = this.$activity;
            ci.f_2.e("context", documentActivity);
            // Mode 0 is Context.MODE_PRIVATE. apply updates the in-memory value at once and writes
            // it to disk asynchronously.
            SharedPreferences sharedPreferences2 = documentActivity.getSharedPreferences("Ads_Open", 0);
            SharedPreferences.Editor edit = sharedPreferences2.edit();
            edit.putBoolean("is_show_openads", true);
            edit.apply();
        } else {
            int i2 = DocumentActivity.REQUEST_CODE_NONE;
            DocumentActivity documentActivity2 = this.$activity;
            // On API 30 and up a custom dialog is shown; below that, READ_EXTERNAL_STORAGE and
            // WRITE_EXTERNAL_STORAGE are requested directly.
            if (Build.VERSION.SDK_INT >= 30) {
                PermissionDialogBinding inflate = PermissionDialogBinding.inflate(documentActivity2.getLayoutInflater());
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(documentActivity2);
                builder.setView(inflate.rootLayout);
                // Together with setCanceledOnTouchOutside(false), this stops the Back key and
                // outside taps from dismissing the dialog. The OK button's
                // DialogActionClickListener receives the dialog.
                builder.setCancelable(false);
                Dialog dialog = builder.create();
                dialog.setCanceledOnTouchOutside(false);
                inflate.okButton.setOnClickListener(new DialogActionClickListener(documentActivity2, 1, dialog));
                dialog.show();
            } else {
                documentActivity2.getClass();
                String[] strArr = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
                // 102 is the request code that the activity's onRequestPermissionsResult receives
                // along with the outcome.
                androidx.core.app.ActivityCompat.requestPermissions(documentActivity2, strArr, 102);
            }
            ((androidx.lifecycle.u_2) documentViewModel.loadErrorLazy.a()).j(Boolean.TRUE);
        }
        return kotlin.Unit.INSTANCE;
    }
}
