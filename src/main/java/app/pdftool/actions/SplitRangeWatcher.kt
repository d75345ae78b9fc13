/*
 * Switches the split page inputs to match the chosen split mode. Each call clears both fields.
 * Mode 0 hides both and closes the keyboard. Mode 1 shows only the first field with the at hint.
 * Mode 2 shows both with the from hint. In modes 1 and 2 the keyboard opens after a delay, and
 * only once the first field has taken focus. Any other position changes nothing.
 */
package app.pdftool.actions

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.ui.binding.GoogleDriverBinding
import app.ui.keyboard.ShowKeyboardRunnable
import com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity
import com.zenlavo.pdfviewer.freepdfreader.R

/**
 * Shows, hides and clears the split page inputs for the selected split mode.
 */
class SplitRangeWatcher(
    private val binding: GoogleDriverBinding,
    private val activity: PdfToolActivity,
) : (Int) -> Unit {

    override fun invoke(position: Int) {
        // The casts throw ClassCastException unless both binding fields are EditText views, which
        // text.clear() and setHint need.
        val edtPageFrom = binding.edtSplitFrom as EditText
        val edtPageTo = binding.edtSplitTo as EditText
        when (position) {
            0 -> {
                // INVISIBLE keeps the fields' space in the layout, so surrounding views do not
                // move when the mode changes.
                edtPageFrom.visibility = View.INVISIBLE
                edtPageTo.visibility = View.INVISIBLE
                // Both fields are cleared in every mode, so no numbers typed under an earlier mode
                // stay behind.
                edtPageFrom.text.clear()
                edtPageTo.text.clear()
                val imm =
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // HIDE_NOT_ALWAYS closes the keyboard unless it was opened with SHOW_FORCED.
                imm.hideSoftInputFromWindow(
                    edtPageFrom.windowToken, InputMethodManager.HIDE_NOT_ALWAYS
                )
            }

            1 -> {
                edtPageFrom.visibility = View.VISIBLE
                // The second field is hidden but still cleared below, so leftover text from mode 2
                // cannot remain in it.
                edtPageTo.visibility = View.INVISIBLE
                edtPageFrom.setHint(R.string.at)
                edtPageFrom.text.clear()
                edtPageTo.text.clear()
                // The keyboard is posted only if the first field actually takes focus; 0xc8 is a
                // 200 ms delay for postDelayed.
                if (edtPageFrom.requestFocus()) {
                    edtPageFrom.postDelayed(
                        ShowKeyboardRunnable(
                            activity,
                            0x1,
                            edtPageFrom
                        ), 0xc8.toLong()
                    )
                }
            }

            2 -> {
                edtPageFrom.visibility = View.VISIBLE
                edtPageTo.visibility = View.VISIBLE
                // Only the hint differs from mode 1 for the first field; it now uses the from
                // resource.
                edtPageFrom.setHint(R.string.from)
                edtPageFrom.text.clear()
                edtPageTo.text.clear()
                if (edtPageFrom.requestFocus()) {
                    edtPageFrom.postDelayed(
                        ShowKeyboardRunnable(
                            activity,
                            0x1,
                            edtPageFrom
                        ), 0xc8.toLong()
                    )
                }
            }
        }
    }
}
