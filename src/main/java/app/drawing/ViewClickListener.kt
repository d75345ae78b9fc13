/*
 * Handles clicks for several screens with one listener class, where the integer kind passed at
 * construction picks the branch and target is cast to the type that branch expects. Kinds 1, 2 and
 * 5 each hand an action object to the ads manager singleton instead of acting directly. Kinds 0, 3
 * and 4 change the target's views or state directly. Any other kind opens the app theme dialog,
 * reads the stored theme to preselect a radio button, and attaches a separate listener to each
 * option.
 */
package app.drawing

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.o
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.AdsManager
import app.imageio.AnalyticsHolder
import app.permission.MultiCallbackHandler
import app.pdf.main.ActivityActionHandler
import app.pdf.main.CloudSourceFragment
import app.pdf.main.DeferredActionRunner
import app.pdftool.actions.DismissDialogClickListener
import app.selectfile.DialogButtonClickListener
import app.ui.binding.DrawSignatureBinding
import app.ui.click.ActionClickListener
import app.ui.click.DialogDismissClick
import app.util.PrefsManager
import com.valledex.pdfreader.ui.component.customviews.MaterialSearchView
import com.valledex.pdfreader.ui.component.main.MainActivity
import com.valledex.pdfreader.ui.component.pdftool.editmetadata.EditMetadataActivity
import com.valledex.pdfreader.ui.component.pdftool.signature.drawsignature.DrawSignatureActivity
import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity
import com.valledex.pdfreader.ui.component.settings.SettingActivity
import com.zenlavo.pdfviewer.freepdfreader.R

/**
 * kind and target must match: a target of the wrong type for its branch throws ClassCastException
 * at click time, and any kind outside 0 to 5 falls through to the theme dialog branch.
 */
class ViewClickListener(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // MaterialSearchView: clear the query text and hide the clear button
                val v = target as MaterialSearchView
                val defaults = MaterialSearchView.DEFAULT_STATE
                v.binding.searchEditText.setText("")
                v.binding.clearButton.visibility = View.GONE
            }
            1 -> {
                // CloudSourceFragment: run the deferred action through the ads manager
                val fragment = target as CloudSourceFragment
                val defaultIndex = CloudSourceFragment.DEFAULT_TAB
                val tag = AdsManager.TAG
                // The fragment's action is wrapped in a DeferredActionRunner with code 0, and that
                // wrapper goes to the ads singleton together with fragment.W() rather than being
                // run here.
                AdsManager.SingletonHolder.INSTANCE.showInterstitial(
                    fragment.W(),
                    DeferredActionRunner(0, fragment)
                )
            }
            2 -> {
                // MainActivity: run the action through the ads manager
                val activity = target as MainActivity
                val initialState = MainActivity.INITIAL_STATE
                val tag = AdsManager.TAG
                AdsManager.SingletonHolder.INSTANCE.showInterstitial(
                    activity,
                    ActivityActionHandler(activity, 0)
                )
            }
            3 -> {
                // EditMetadataActivity: hide the keyboard, then save
                val activity = target as EditMetadataActivity
                val defaultMode = EditMetadataActivity.DEFAULT_MODE
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The token comes from the clicked view, so the keyboard is hidden for the window
                // holding the button before saveMetadata runs.
                imm.hideSoftInputFromWindow(view.windowToken, 0)
                activity.saveMetadata()
            }
            4 -> {
                // DrawSignatureActivity: clear the drawn signature
                val v = target as DrawSignatureBinding
                val defaultIndex = DrawSignatureActivity.DEFAULT_INDEX
                val signatureView = v.drawSignature
                val clearColor = 0
                val mode = PorterDuff.Mode.CLEAR
                // Drawing colour 0 with PorterDuff CLEAR sets every pixel of the signature canvas
                // to transparent. Resetting savingPath then drops the recorded strokes, and
                // invalidate makes the cleared state appear.
                signatureView.canvas.drawColor(clearColor, mode)
                signatureView.savingPath.reset()
                signatureView.invalidate()
            }
            5 -> {
                // PdfViewerActivity: run the action through the ads manager
                val activity = target as PdfViewerActivity
                val defaultSearchFilter = PdfViewerActivity.DEFAULT_VALUE
                val tag = AdsManager.TAG
                AdsManager.SingletonHolder.INSTANCE.showInterstitial(
                    activity,
                    MultiCallbackHandler(2, activity)
                )
            }
            else -> {
                // SettingActivity: show the app theme dialog
                val activity = target as SettingActivity
                val initialFlag = SettingActivity.INITIAL_FLAG
                // Logs a "change_theme" event tagged with the screen name before any dialog work
                // starts.
                AnalyticsHolder.firebaseAnalytics.a.b(
                    null,
                    "change_theme",
                    o.j(Pair("activity_viewer", "SettingActivity")),
                    false
                )
                // The dialog is created first and its content view is attached only after every
                // required child view is found.
                val builder = AlertDialog.Builder(activity, R.style.SettingLanguageDialogRoundedCorner)
                val dialog = builder.create()
                var id = R.layout.dialog_app_theme
                val inflater = LayoutInflater.from(activity)
                val root = inflater.inflate(id, null, false)
                id = R.id.rbDarkMode
                // id is reassigned before each lookup so that, if any lookup returns null, the
                // code after the nested checks still holds the id of the view that was missing.
                val rbDarkMode = o.s(root, id) as RadioButton?
                if (rbDarkMode != null) {
                    id = R.id.rbDefaultMode
                    val rbDefaultMode = o.s(root, id) as RadioButton?
                    if (rbDefaultMode != null) {
                        id = R.id.rbLightMode
                        val rbLightMode = o.s(root, id) as RadioButton?
                        if (rbLightMode != null) {
                            id = R.id.rgAppTheme
                            val rgAppTheme = o.s(root, id) as RadioGroup?
                            if (rgAppTheme != null) {
                                id = R.id.tvCancelAppTheme
                                val tvCancelAppTheme = o.s(root, id) as TextView?
                                if (tvCancelAppTheme != null) {
                                    id = R.id.tvTitle
                                    val tvTitle = o.s(root, id) as TextView?
                                    if (tvTitle != null) {
                                        // The cast assumes the layout's root is a
                                        // ConstraintLayout; any other root throws here.
                                        dialog.setView(root as ConstraintLayout)
                                        dialog.show()
                                        // The stored theme defaults to "key_light_mode". The
                                        // matched value is copied to "key_current_app_theme" and
                                        // its radio button is checked, while an unrecognised value
                                        // leaves every button unchecked and writes nothing.
                                        val theme = PrefsManager.getString("key_app_theme", "key_light_mode")
                                        if (theme != null) {
                                            when (theme) {
                                                "key_light_mode" -> {
                                                    PrefsManager.putString("key_current_app_theme", "key_light_mode")
                                                    rbLightMode.isChecked = true
                                                }
                                                "key_default_mode" -> {
                                                    PrefsManager.putString("key_current_app_theme", "key_default_mode")
                                                    rbDefaultMode.isChecked = true
                                                }
                                                "key_dark_mode" -> {
                                                    PrefsManager.putString("key_current_app_theme", "key_dark_mode")
                                                    rbDarkMode.isChecked = true
                                                }
                                            }
                                        }
                                        // Each option gets its own listener class bound to the
                                        // same dialog; the integer passed is that class's own
                                        // selector.
                                        rbDarkMode.setOnClickListener(DismissDialogClickListener(dialog, 4))
                                        rbLightMode.setOnClickListener(ActionClickListener(6, dialog))
                                        rbDefaultMode.setOnClickListener(DialogButtonClickListener(dialog, 1))
                                        tvCancelAppTheme.setOnClickListener(DialogDismissClick(dialog, 4))
                                        // Returning here skips the missing-view error below once
                                        // the dialog is fully set up.
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null; for example, a layout without
                // rbLightMode leaves id equal to R.id.rbLightMode, and the message names that
                // resource.
                val resId = root.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resId)
            }
        }
    }
}
