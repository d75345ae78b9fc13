package v4

import android.app.Activity

/**
 * Observes the storage check that SettingLanguageActivity (activity) runs in onCreate. The language
 * screen shows nothing that depends on it (the launcher and the permission screens act on storage
 * access), so a result only has to arrive.
 */
class PermissionStatusCallback(private val activity: Activity) : (Boolean?) -> Unit {
    override fun invoke(granted: Boolean?) {
    }
}
