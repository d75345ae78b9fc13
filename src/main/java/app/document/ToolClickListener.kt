/*
 * Works as a second click listener keyed by id, built like ActionClickListener: each branch casts
 * the untyped target and owner to its own types, and the same id means a different action in the
 * two classes. The branches open notification channel settings, show an interstitial through
 * AdsManager with a callback that carries the progress dialog binding, delete a signature or pass
 * on a bookmark tap through an adapter's listener, select the underline tool, or ask for all-files
 * access from the recent-files screen. Ids 0 to 5 have their own branches, and any other id is
 * treated as the permission request.
 */
package app.document

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.valledex.pdfreader.ui.component.pdftool.norrevo.NorreVoPdfActivity
import com.valledex.pdfreader.ui.component.pdftool.selectfile.SelectFileActivity
import com.valledex.pdfreader.ui.component.pdftool.signature.signaturepdf.SignaturePdfAdapter
import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity
import com.valledex.pdfreader.ui.component.recent.RecentActivity
import com.zenlavo.pdfviewer.freepdfreader.R
import app.pdftool.actions.MultiPurposeCallback
import app.norrevo.ActivityCompletionCallback
import app.ads.AdsManager
import app.pdf.bookmarks.BookmarkAdapter
import app.pdf.model.BookMark
import app.ui.binding.DownloadProgressDialogBinding
import app.ui.binding.PdfViewerBinding
import app.util.PdfFileUtils

/**
 * Wrong pairings of actionId with target and owner types fail only at click time, as
 * ClassCastException.
 */
class ToolClickListener(
    private val target: Any,
    private val actionId: Int,
    private val owner: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionId) {
            0 -> { // Open the app's notification channel settings
                val packageName = target as String
                val context = owner as Context
                // The settings screen and channel extras need API 26 (O). Below that the click has
                // no effect. NEW_TASK allows a context that is not an Activity.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                        .putExtra(
                            Settings.EXTRA_CHANNEL_ID,
                            "com.zenlavo.pdfviewer.freepdfreader.channel"
                        )
                    context.startActivity(intent)
                }
            }
            1 -> { // NorreVoPdfActivity: ActivityCompletionCallback
                val activity = target as NorreVoPdfActivity
                val binding = owner as DownloadProgressDialogBinding
                // The ad is shown first. What follows it is left to ActivityCompletionCallback,
                // which receives the dialog binding, the activity and 0.
                AdsManager.SingletonHolder.INSTANCE.showInterstitial(
                    activity,
                    ActivityCompletionCallback(binding, activity, 0)
                )
            }
            2 -> { // SelectFileActivity: MultiPurposeCallback
                val activity = target as SelectFileActivity
                val binding = owner as DownloadProgressDialogBinding
                // Unlike branch 1, the callback gets only 1 and the binding. The activity goes to
                // showInterstitial alone.
                AdsManager.SingletonHolder.INSTANCE.showInterstitial(
                    activity,
                    MultiPurposeCallback(
                        1,
                        binding
                    )
                )
            }
            3 -> { // SignaturePdfAdapter: SignatureHolder
                val adapter = target as SignaturePdfAdapter
                val holder = owner as SignaturePdfAdapter.SignatureHolder
                // The position is read when the click happens, so it follows the holder's current
                // place. It can be NO_POSITION (-1) for a holder that is being removed.
                adapter.listener.deleteSignature(holder.bindingAdapterPosition)
            }
            4 -> { // PdfViewerActivity: select tool type 2
                val viewBinding = target as PdfViewerBinding
                val activity = owner as PdfViewerActivity
                val pdfBinding = viewBinding.viewEditTool

                // This mirrors the copy tool branch of ActionClickListener, using ivUnderline and
                // tool type 2. A tap on an already selected tool is ignored.
                if (!pdfBinding.ivUnderline.isSelected) {
                    if (activity.viewModel.isToolEnabled) {
                        activity.setEditMode(false)
                        activity.selectEditTool(pdfBinding.ivUnderline)
                        viewBinding.pdfView.setTypeTool(2)
                    } else {
                        val layoutInflater =
                            activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                        val view = layoutInflater.inflate(R.layout.toast_select_annotate, null)
                        // Get the currently displayed toast (if any)
                        // and cancel it.
                        val existingToast = PdfFileUtils.currentToast
                        // The toast in PdfFileUtils.currentToast is shared with the other tool
                        // branches. Cancelling it keeps repeated taps from stacking toasts.
                        if (existingToast != null) {
                            existingToast.cancel()
                        }

                        // Create a new toast
                        val mToast = Toast(activity)
                        mToast.duration = Toast.LENGTH_SHORT
                        mToast.view = view
                        PdfFileUtils.currentToast = mToast
                        mToast.show()
                    }
                }
            }
            5 -> { // BookmarkAdapter: bookmark click
                val adapter = target as BookmarkAdapter
                val bookmark = owner as BookMark
                // The clicked BookMark object is passed straight to the listener. Nothing is
                // looked up by adapter position here.
                adapter.onBookmarkClickListener.onBookmarkSelected(bookmark)
            }
            else -> { // RecentActivity: request all-files access
                val activity = target as RecentActivity
                val dialog = owner as AlertDialog
                val activityLauncher = activity.activityLauncher
                // A broadcast with action send_requesting_permission goes out before any settings
                // screen is launched.
                activity.sendBroadcast(Intent("send_requesting_permission"))
                try {
                    // awaitingPermission becomes true before the launch is tried. It stays true
                    // when the fallback intent is used, because the catch does not reset it.
                    activity.getViewModel().awaitingPermission = true
                    // The per-package all-files-access screen is tried first. If no activity
                    // handles it, ActivityNotFoundException sends the user to the general list
                    // instead.
                    val intent = Intent(
                        Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                        Uri.parse("package:com.zenlavo.pdfviewer.freepdfreader")
                    )
                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                    activityLauncher.launch(intent)
                } catch (e: ActivityNotFoundException) {
                    activityLauncher.launch(Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION))
                }
                // The dialog is dismissed after whichever intent was launched.
                dialog.dismiss()
            }
        }
    }
}
