/*
 * Serves as a shared click handler for two dialogs, chosen by classId. Mode 0 only dismisses the
 * given dialog; SplitDialogLambda attaches it to the split dialog's cancel button. Other modes
 * switch AppCompat to follow the system night mode and store the matching choice in PrefsManager's
 * shared preferences. The dialog is dismissed only after that write is queued.
 */
package app.selectfile;

import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.valledex.pdfreader.ui.component.pdftool.selectfile.SelectFileActivity;
import com.valledex.pdfreader.ui.component.settings.SettingActivity;

import androidx.appcompat.app.AppCompatDelegate;
import app.util.PrefsManager;

public final class DialogButtonClickListener implements View.OnClickListener {

    /**
     * Set once in the constructor and read on every click. No other state changes between clicks.
     */
    public final int classId;
    public final AlertDialog dialog;

    public DialogButtonClickListener(AlertDialog alertDialog, int id) {
        this.classId = id;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        int classId = this.classId;
        AlertDialog appDialog = this.dialog;
        // 0: closes the split file dialog; otherwise resets the app theme to the default mode
        switch (classId) {
            case 0:
                int selectionFlag = SelectFileActivity.SELECTION_FLAG;
                ci.f_2.e("$splitFileDialog", appDialog);
                appDialog.dismiss();
                break;
            default:
                int initialFlag = SettingActivity.INITIAL_FLAG;
                ci.f_2.e("$appThemeDialog", appDialog);
                // -1 is AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM. The mode is applied before the
                // preference is saved.
                AppCompatDelegate.setDefaultNightMode(-1);
                SharedPreferences sharedPreferences = PrefsManager.sharedPreferences;
                // PrefsManager.sharedPreferences must be set before this button is used. Otherwise the
                // branch throws before the dialog is dismissed.
                if (sharedPreferences == null) {
                    ci.f_2.h("sharedPreferences");
                    throw null;
                }
                // apply() queues the write asynchronously, so the dismiss that follows does not
                // wait for storage.
                sharedPreferences.edit().putString("key_app_theme", "key_default_mode").apply();
                appDialog.dismiss();
                break;
        }
    }

}
