/*
 * One click listener serves several screens. kind picks the branch, and each branch casts target
 * and payload to the types it expects, so a mismatched pair throws ClassCastException when
 * clicked. Kind 0 requests the all-files access permission, kinds 1 and 4 continue through
 * AdsManager's interstitial gate, kinds 2 and 3 reset progress views, kind 5 switches on
 * highlighting, and any other kind forwards a bookmark click.
 */
package app.pdf.main

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import app.ads.AdsManager
import app.pdf.main.ActivityClickHandler as AdFinishedAction
import app.pdftool.actions.VisibilityHider
import app.toc.BookmarkPanel
import app.ui.binding.DownloadProgressDialogBinding as HeaderBinding
import app.ui.binding.PdfViewerBinding
import app.util.ToastUtils
import com.valledex.pdfreader.ui.component.main.MainActivity
import com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity
import com.valledex.pdfreader.ui.component.pdftool.norrevo.NorreVoPdfActivity
import com.valledex.pdfreader.ui.component.pdftool.norrevo.fabMerge
import com.valledex.pdfreader.ui.component.pdftool.norrevo.progressWorking
import com.valledex.pdfreader.ui.component.pdftool.selectfile.SelectFileActivity
import com.valledex.pdfreader.ui.component.pdftool.signature.PagePreviewActivity
import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity
import com.zenlavo.pdfviewer.freepdfreader.R
import pdfiummodule.pdfium.PdfDocument

// One listener for several screens; kind selects which click action runs.
class ClickActionListener(
    val target: Any,
    val kind: Int,
    val payload: Any
) : View.OnClickListener {

    /**
     * Fixes kind 4 and reorders the arguments, so the activity becomes target and the dialog
     * becomes payload, as branch 4 expects.
     */
    constructor(dialog: androidx.appcompat.app.AlertDialog, activity: PagePreviewActivity) : this(activity, 4, dialog)

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val activity = target as MainActivity
                val alertDialog = payload as androidx.appcompat.app.AlertDialog
                activity.sendBroadcast(Intent("send_requesting_permission"))
                try {
                    // The flag is set before launching, so it is already true when the settings
                    // screen returns through resultLauncher.
                    activity.viewModel.permissionCheckPending = true

                    val uri: Uri = Uri.parse("package:com.zenlavo.pdfviewer.freepdfreader")

                    val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri).apply {
                        addCategory(Intent.CATEGORY_DEFAULT)
                    }

                    activity.resultLauncher.launch(intent)
                } catch (e: ActivityNotFoundException) {
                    // If no activity handles the app-specific settings page, the general all-files
                    // access list is opened instead.
                    val intent = Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
                    activity.resultLauncher.launch(intent)
                }

                // Dismisses the dialog after whichever launch succeeded.
                alertDialog.dismiss()
            }
            1 -> {
                val activity = target as PdfToolActivity
                val header = payload as HeaderBinding
                // VisibilityHider is the follow-up, so it runs whether the ad shows or is skipped.
                AdsManager.SingletonHolder.INSTANCE.showInterstitial(activity, VisibilityHider(header, 0))
            }
            2 -> {
                val activity = target as NorreVoPdfActivity
                val header = payload as HeaderBinding
                // The mode is restored before the views change: both progress layouts and the
                // cancel button are hidden, and the merge button is shown again.
                activity.viewModel.restoreMode(activity)
                activity.binding.progressWorking.contentLayout.visibility = View.GONE
                header.contentLayout.visibility = View.GONE
                activity.binding.fabMerge.visibility = View.VISIBLE
                header.cancelProgressButton.visibility = View.GONE
            }
            3 -> {
                val activity = target as SelectFileActivity
                val header = payload as HeaderBinding
                activity.viewModel.resetState()
                header.contentLayout.visibility = View.GONE
            }
            4 -> {
                val dialogConfirm = payload as androidx.appcompat.app.AlertDialog
                val activity = target as PagePreviewActivity
                // The confirm dialog closes before the interstitial is requested, so it is not
                // left on screen behind the ad.
                dialogConfirm.dismiss()
                AdsManager.SingletonHolder.INSTANCE.showInterstitial(activity, AdFinishedAction(2, activity))
            }
            5 -> {
                val binding = target as PdfViewerBinding
                val activity = payload as PdfViewerActivity
                val bottomTools = binding.viewEditTool
                // Clicking while highlight is already selected does nothing.
                if (!bottomTools.ivHighlight.isSelected) {
                    if (activity.viewModel.isToolEnabled) {
                        activity.showToolMenu(false)
                        activity.selectTool(bottomTools.ivHighlight)
                        binding.pdfView.setTypeTool(4)
                    } else {
                        // When tools are disabled, a custom toast is shown instead. Any earlier
                        // toast kept in ToastUtils.currentToast is cancelled first, so repeated
                        // clicks do not queue toasts.
                        val systemService = activity.getSystemService("layout_inflater")
                        val toastView = (systemService as LayoutInflater).inflate(R.layout.toast_select_annotate, null)
                        ToastUtils.currentToast?.cancel()
                        val toast = Toast(activity)
                        toast.setDuration(Toast.LENGTH_SHORT)
                        toast.setView(toastView)
                        ToastUtils.currentToast = toast
                        toast.show()
                    }
                }
            }
            else -> {
                // Handles every kind other than 0 to 5.
                val panel = target as BookmarkPanel
                val bookmark = payload as PdfDocument.Bookmark
                panel.listener.onBookmarkClick(bookmark)
            }
        }
    }
}
