/*
 * Runs one of six click actions, chosen by kind, with owner and target cast to the types that
 * action needs. Kinds 0 and 2 cancel the activity's view model job and hide a progress dialog's
 * content. Kind 1 opens the PDF viewer. Kind 3 dismisses a dialog and finishes the viewer. Kind 4
 * switches to the strike tool or shows a toast. Any other kind reports a holder's position to the
 * adapter listener. The casts are unchecked, so a wrong kind for a given owner and target throws
 * ClassCastException on click.
 */
package app.pdftool.actions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.pdf.model.PdfFileSelect
import app.pdf.picture.ImagePageAdapter
import app.ui.binding.DownloadProgressDialogBinding
import app.ui.binding.PdfViewerBinding
import app.util.PdfFileUtils
import app.util.PdfUtils
import com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity
import com.valledex.pdfreader.ui.component.pdftool.norrevo.NorreVoPdfActivity
import com.valledex.pdfreader.ui.component.pdftool.selectfile.SelectFileActivity
import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity
import com.zenlavo.pdfviewer.freepdfreader.R

// Shared click listener; kind picks which action runs on owner and target.
class ToolClickListener(
    private val owner: Any,
    private val kind: Int,
    private val target: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Cancel the running work and hide the progress content
                val activity = owner as PdfToolActivity
                val dialogBinding = target as DownloadProgressDialogBinding
                activity.viewModel.cancelJob()
                // Only the content layout is hidden; the dialog itself is not dismissed here.
                dialogBinding.contentLayout.visibility = View.GONE
            }

            1 -> {
                PdfUtils.openPdfViewer(
                    owner as NorreVoPdfActivity,
                    target as PdfFileSelect,
                    "NorreVoPdfActivity"
                )
            }

            2 -> {
                // Cancel the running work and hide the progress content
                val activity = owner as SelectFileActivity
                val dialogBinding = target as DownloadProgressDialogBinding
                activity.viewModel.cancelJob()
                dialogBinding.contentLayout.visibility = View.GONE
            }

            3 -> {
                // Unlock-file dialog: dismiss it and close the viewer
                val dialog = owner as AlertDialog
                val activity = target as PdfViewerActivity
                // The dialog is dismissed before the activity finishes, so it does not stay
                // attached to a closing window.
                dialog.dismiss()
                activity.finish()
            }

            4 -> {
                // Switch to the annotate tool, or show a hint toast when it is not allowed
                val binding = owner as PdfViewerBinding
                val activity = target as PdfViewerActivity
                val tools = binding.viewEditTool
                // Clicking while the strike tool is already selected does nothing.
                if (!tools.ivStrikeRough.isSelected) {
                    if (activity.viewModel.isToolEnabled) {
                        // Edit mode is turned off first, then the icon is selected and the pdfView
                        // tool type is set.
                        activity.setEditMode(false)
                        activity.selectEditTool(tools.ivStrikeRough)
                        binding.pdfView.setTypeTool(3)
                    } else {
                        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                        // Inflated with a null parent, so the layout root's layout params are not
                        // applied.
                        val toastView = inflater.inflate(R.layout.toast_select_annotate, null)
                        // Cancelling the stored toast stops repeated taps from queuing more
                        // toasts. The new toast is stored so the next tap can cancel it.
                        PdfFileUtils.currentToast?.cancel()
                        val toast = Toast(activity)
                        toast.duration = Toast.LENGTH_SHORT
                        toast.view = toastView
                        PdfFileUtils.currentToast = toast
                        toast.show()
                    }
                }
            }

            else -> {
                val adapter = owner as ImagePageAdapter
                val holder = target as ImagePageAdapter.ImagePageViewHolder
                // The ?. skips the report when the adapter has no listener.
                adapter.listener?.onSelectionCountChanged(holder.adapterPosition)
            }
        }
    }
}
