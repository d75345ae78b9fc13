/*
 * Routes clicks from many screens through one View.OnClickListener. The constructor takes an
 * untyped target, an action id and an untyped owner, and onClick picks a branch by the id and
 * casts both objects to the types that branch expects. The branches hide tip overlays and start
 * their slide-up animations, open notification channel settings, open a processed file in the
 * viewer behind an ad, close a page preview, forward a signature tap, select the copy tool, or
 * apply sort choices. Each id must be paired with the matching target and owner types, or the cast
 * throws ClassCastException when the view is clicked, not when the listener is built.
 */
package app.document

import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import com.valledex.pdfreader.ui.component.document.DocumentActivity
import com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity
import com.valledex.pdfreader.ui.component.pdftool.signature.PagePreviewActivity
import com.valledex.pdfreader.ui.component.pdftool.signature.signaturepdf.SignaturePdfAdapter
import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity
import com.zenlavo.pdfviewer.freepdfreader.R
import com.google.android.gms.internal.ads.p9_2
import app.ads.AdLaunchKt.showAdThenStart as showAdThenOpen
import app.pdf.main.AllPdfFileFragment
import app.pdf.main.MoreOptionsTipAnimatorListener
import starred.SortBottomSheetFragment
import app.ui.binding.DocumentItemBinding
import app.ui.binding.DownloadProgressDialogBinding
import app.ui.binding.PdfViewerBinding
import app.ui.binding.SortPdfSheetBinding
import app.ui.binding.SwitchRootBinding
import app.util.PdfFileUtils
import app.util.PrefsManager

/**
 * target and owner are held as Any so that one class can serve every screen. Only actionId decides
 * what concrete types they must be, and any id outside 0 to 6 falls through to the sort branch.
 */
class ActionClickListener(
    private val target: Any,
    private val actionId: Int,
    private val owner: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionId) {
            0 -> { // DocumentActivity: TipAnimatorListener
                val binding = target as DocumentItemBinding
                val activity = owner as DocumentActivity
                
                // The content is hidden first and then animated up by its own height. The height
                // is read at click time, so a view that has not been measured moves by 0. The
                // binding and activity are handed to TipAnimatorListener for the animation's
                // callbacks.
                binding.content.apply {
                    visibility = View.GONE
                    animate()
                        .translationY(-height.toFloat())
                        .setListener(TipAnimatorListener(binding, activity))
                }
            }
            1 -> { // AllPdfFileFragment: MoreOptionsTipAnimatorListener
                val binding = target as SwitchRootBinding
                val fragment = owner as AllPdfFileFragment
                
                // This is the same hide-then-slide pattern as branch 0, applied to thirdView, with
                // the fragment passed to MoreOptionsTipAnimatorListener.
                binding.thirdView.apply {
                    visibility = View.GONE
                    animate()
                        .translationY(-height.toFloat())
                        .setListener(MoreOptionsTipAnimatorListener(binding, fragment))
                }
            }
            2 -> { // Open the app's notification channel settings
                val packageName = target as String
                val context = owner as Context
                
                // ACTION_APP_NOTIFICATION_SETTINGS and the channel extras exist only from API 26
                // (O). On older versions the click does nothing. NEW_TASK is added because the
                // context is not required to be an Activity.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                        .putExtra(Settings.EXTRA_CHANNEL_ID, "com.zenlavo.pdfviewer.freepdfreader.channel")
                    context.startActivity(intent)
                }
            }
            3 -> { // PdfToolActivity: open the file in the viewer
                val dialogBinding = target as DownloadProgressDialogBinding
                val activity = owner as PdfToolActivity
                
                dialogBinding.contentLayout.apply {
                    visibility = View.GONE
                }
                
                // The viewer receives the file path under the key path_file_open_shortcut. The
                // path is read from the view model at click time, not when the listener was
                // created.
                val i = Intent(activity, PdfViewerActivity::class.java)
                val mIntent = i.putExtra(
                    "path_file_open_shortcut",
                    activity.viewModel.pdfFileViewer.pdfFile.pdfPath
                )
                // The activity and the intent go to showAdThenOpen, which handles both the ad and
                // the start of PdfViewerActivity. Nothing runs after it in this branch.
                showAdThenOpen(activity, mIntent)
            }
            4 -> { // PagePreviewActivity: close the preview
                val dialogBinding = target as DownloadProgressDialogBinding
                val activity = owner as PagePreviewActivity
                
                // The dialog content is hidden and the preview container is shown before finish()
                // closes the activity.
                dialogBinding.contentLayout.visibility = View.GONE
                activity.binding.previewContainer.visibility = View.VISIBLE
                activity.finish()
            }
            5 -> { // SignaturePdfAdapter: SignatureHolder (click)
                val adapter = target as SignaturePdfAdapter
                val holder = owner as SignaturePdfAdapter.SignatureHolder
                
                // bindingAdapterPosition is read when the click happens, so the index follows the
                // holder's current place in the adapter. RecyclerView reports NO_POSITION (-1) for
                // a holder that is being removed.
                adapter.listener.addSignatureView(holder.bindingAdapterPosition)
            }
            6 -> { // PdfViewerActivity: select tool type 1
                val viewBinding = target as PdfViewerBinding
                val activity = owner as PdfViewerActivity
                val pdfBinding = viewBinding.viewEditTool

                // A tap on a copy tool that is already selected does nothing. When tools are
                // enabled, edit mode is switched off, ivCopy is marked through selectEditTool and
                // the PDF view is set to tool type 1. Otherwise a custom toast from
                // toast_select_annotate is shown instead.
                if (!pdfBinding.ivCopy.isSelected) {
                    if (activity.viewModel.isToolEnabled) {
                        activity.setEditMode(false)
                        activity.selectEditTool(pdfBinding.ivCopy)
                        viewBinding.pdfView.setTypeTool(1)
                    } else {
                        val layoutInflater =
                            activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                        val view = layoutInflater.inflate(R.layout.toast_select_annotate, null)
                        // Get the currently displayed toast (if any)
                        // and cancel it.
                        val existingToast = PdfFileUtils.currentToast
                        // PdfFileUtils.currentToast is shared by every branch that shows this
                        // toast. Cancelling it first stops repeated taps from queuing several
                        // toasts, and the new toast is stored there so the next tap can cancel it.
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
            else -> { // SortBottomSheetFragment: apply the sort options
                val sortBinding = target as SortPdfSheetBinding
                val fragment = owner as SortBottomSheetFragment
                
                // Only the first checked radio in this order sets the sort key. If none is
                // checked, setSortBy is not called and the earlier choice stays.
                when {
                    sortBinding.fileNameRadio.isChecked ->
                        fragment.viewModel.setSortBy("name")
                    sortBinding.fileSizeRadio.isChecked ->
                        fragment.viewModel.setSortBy("size")
                    sortBinding.createDateRadio.isChecked ->
                        fragment.viewModel.setSortBy("date added")
                    sortBinding.modifiedDateRadio.isChecked ->
                        fragment.viewModel.setSortBy("date modified")
                }

                // The key prefs_sort_order gets true when ascending is checked and false in every
                // other case, including when no order radio is checked.
                if (sortBinding.ascendingRadio.isChecked) {
                    p9_2.g(PrefsManager.sharedPreferences, "prefs_sort_order", true)
                } else {
                    p9_2.g(PrefsManager.sharedPreferences, "prefs_sort_order", false)
                }

                // The sheet is dismissed before getAllStarredFile is called. By then the sort key
                // and order above have already been written.
                fragment.dismiss()
                fragment.viewModel.getAllStarredFile()
            }
        }
    }
}
