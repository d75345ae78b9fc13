/*
 * Hides the soft keyboard when the user presses done in a text field, by clearing focus from the
 * given field and asking the activity's input method service to hide the keyboard for the view's
 * window.
 */
package app.editmetadata

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import com.valledex.pdfreader.ui.component.pdftool.editmetadata.EditMetadataActivity

class HideKeyboardOnDoneListener(val editText: EditText, val activity: EditMetadataActivity) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // 6 is EditorInfo.IME_ACTION_DONE
        if (actionId == 6) {
            editText.clearFocus()
            val systemService = activity.getSystemService(Context.INPUT_METHOD_SERVICE)
            (systemService as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
        }
        // Returning false leaves the action unconsumed, so default handling still runs, even for
        // done.
        return false
    }
}
