/*
 * Configures the two range fields in the binding when the split mode changes. Mode 2 shows both
 * fields with the "from" hint, mode 1 shows only the first field with the "at" hint, and mode 0
 * hides both and dismisses the keyboard. Every handled mode clears both fields, so no earlier
 * range carries over. Any other id does nothing.
 */
package app.selectfile

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.valledex.pdfreader.ui.component.pdftool.selectfile.SelectFileActivity
import com.zenlavo.pdfviewer.freepdfreader.R
import app.ui.binding.GoogleDriverBinding

class SplitRangeToggle(
    private val binding: GoogleDriverBinding,
    private val activity: SelectFileActivity,
) : Function1<Int, Unit> {

    override fun invoke(checkedId: Int) {
        val context = activity
        val fromEditText = binding.edtSplitFrom
        val toEditText = binding.edtSplitTo

        when (checkedId) {
            2 -> {
                fromEditText.visibility = View.VISIBLE
                toEditText.visibility = View.VISIBLE
                fromEditText.setHint(R.string.from)
                fromEditText.text.clear()
                toEditText.text.clear()
                // Show the keyboard shortly after the field takes focus
                if (fromEditText.requestFocus()) {
                    fromEditText.postDelayed({
                        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        inputMethodManager.showSoftInput(fromEditText, InputMethodManager.SHOW_IMPLICIT)
                    }, 200L)
                }
            }

            1 -> {
                fromEditText.visibility = View.VISIBLE
                // INVISIBLE keeps the field's layout space, unlike GONE.
                toEditText.visibility = View.INVISIBLE
                fromEditText.setHint(R.string.at)
                fromEditText.text.clear()
                toEditText.text.clear()
                // Show the keyboard shortly after the field takes focus
                if (fromEditText.requestFocus()) {
                    fromEditText.postDelayed({
                        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        inputMethodManager.showSoftInput(fromEditText, InputMethodManager.SHOW_IMPLICIT)
                    }, 200L)
                }
            }

            0 -> {
                fromEditText.visibility = View.INVISIBLE
                toEditText.visibility = View.INVISIBLE
                fromEditText.text.clear()
                toEditText.text.clear()
                // The keyboard is hidden through the first field's window token. HIDE_NOT_ALWAYS
                // leaves it open if it was shown with SHOW_FORCED.
                val systemService = context.getSystemService(Context.INPUT_METHOD_SERVICE)
                (systemService as InputMethodManager).hideSoftInputFromWindow(
                    fromEditText.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS,
                )
            }
        }
    }
}
