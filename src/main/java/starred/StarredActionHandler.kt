/*
 * Handles the starred screen's file-menu actions by integer code, and each one works on
 * viewModel.pdfFileSelectionBottomSheet. Codes 1 and 2 start the share-as-picture and PDF-tool
 * screens, 3 prints, and 5 asks the launcher to pin a shortcut. Every other code, null included,
 * opens the viewer. Printing depends on the stored password: an unprotected file is printed from
 * its own uri, while a protected one is first saved without security into the cache and that copy
 * is printed.
 */
package starred

import app.ads.AdLaunchKt.showAdThenStart as showAdThenOpen
import app.imageio.AnalyticsHolder
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import android.print.PrintManager
import androidx.core.os.bundleOf
import com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity
import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity
import com.valledex.pdfreader.ui.component.shareaspicture.ShareAsPictureActivity
import com.valledex.pdfreader.ui.component.starred.StarredPdfActivity
import com.zenlavo.pdfviewer.freepdfreader.R
import java.io.File
import java.io.IOException
import pdfiummodule.pdfium.PdfDocument
import pdfiummodule.pdfium.PdfiumCore
import app.ui.click.PdfPrintAdapter
import app.util.PdfUtils
import com.tom_roush.pdfbox.pdmodel.PDDocument as PdfImageWriter

/**
 * Implements (Int?) -> Unit so an instance can be passed wherever a plain action callback is
 * expected.
 */
internal class StarredActionHandler(
    private val activity: StarredPdfActivity,
    private val viewModel: StarredViewModel,
) : (Int?) -> Unit {

    override fun invoke(action: Int?) {
        // While isRefreshing is true, every action is skipped, the viewer fallback included.
        if (viewModel.isRefreshing) return

        when (action) {
            1 -> {
                AnalyticsHolder.firebaseAnalytics.logEvent(
                    "share_file_picture",
                    bundleOf("activity_viewer" to "StarredPdfActivity")
                )
                val intent = Intent(activity, ShareAsPictureActivity::class.java)
                // Both screens receive the whole selection object, password field included, under
                // the same extra key.
                intent.putExtra("extra_file_selection", viewModel.pdfFileSelectionBottomSheet)
                showAdThenOpen(activity, intent)
            }

            2 -> {
                val intent = Intent(activity, PdfToolActivity::class.java)
                intent.putExtra("extra_file_selection", viewModel.pdfFileSelectionBottomSheet)
                showAdThenOpen(activity, intent)
            }

            3 -> {
                AnalyticsHolder.firebaseAnalytics.logEvent(
                    "print_file",
                    bundleOf("activity_viewer" to "StarredPdfActivity")
                )
                val printContext = activity.context
                val pdfFileSelection = viewModel.pdfFileSelectionBottomSheet
                val pdfName = pdfFileSelection.pdfFile.pdfPath
                val uri = Uri.fromFile(File(pdfName))
                val password = pdfFileSelection.password

                // A null password means checkPasswordCoroutine stored none for this selection.
                if (password == null) {
                    var pdfiumCore: PdfiumCore? = null
                    var pdfDocument: PdfDocument? = null
                    try {
                        pdfiumCore = PdfiumCore(viewModel.getApplication())
                        val pfd = printContext.contentResolver.openFileDescriptor(uri, "r")
                        // If Pdfium cannot open the file, the descriptor is closed before the
                        // error reaches the outer catch, which only logs it, so no print job
                        // starts.
                        pdfDocument = try { pdfiumCore.newDocument(pfd) } catch (e: IOException) { pfd?.close(); throw e }
                        val printManage = printContext.getSystemService(Context.PRINT_SERVICE) as PrintManager
                        val jobName = "${printContext.getString(R.string.app_name)} Document"
                        // Pdfium only confirms that the file opens; the adapter is given the uri,
                        // not the opened document.
                        printManage.print(jobName, PdfPrintAdapter(printContext, uri), null)
                    } catch (ignored: IOException) {
                        ignored.printStackTrace()
                    }
                    pdfDocument?.let { pdfiumCore?.closeDocument(it) }
                } else {
                    // loadingLiveData gets true here and false on both the success exit and the
                    // IOException exit.
                    viewModel.loadingLiveData.k(true)
                    val dirPath = printContext.cacheDir.toString() + "/Pictures/load/"
                    val crop = File(dirPath)
                    if (!crop.exists()) crop.mkdirs()
                    try {
                        // The copy is named from the millisecond clock, so a clock value of 123
                        // gives 123.jpg.
                        val timestamp = System.currentTimeMillis()
                        val imagePath = "$timestamp.jpg"
                        val image = File(crop, imagePath)
                        // PDFBox opens the file with the stored password, and a wrong password or
                        // read error lands in the IOException catch below.
                        val pdfImageWriter = PdfImageWriter.load(File(pdfName), password)
                        try {
                            // The document is written without encryption, so the printed copy
                            // needs no password.
                            pdfImageWriter.isAllSecurityToBeRemoved = true
                            pdfImageWriter.save(image)
                        } finally {
                            pdfImageWriter.close()
                        }

                        val uriImage = Uri.fromFile(image)
                        val printManage = printContext.getSystemService(Context.PRINT_SERVICE) as PrintManager
                        val jobName = "${printContext.getString(R.string.app_name)} Document"
                        printManage.print(jobName, PdfPrintAdapter(printContext, uriImage), null)
                        viewModel.loadingLiveData.k(false)
                    } catch (ignored: IOException) {
                        ignored.printStackTrace()
                        viewModel.loadingLiveData.k(false)
                    }
                }
            }

            5 -> {
                AnalyticsHolder.firebaseAnalytics.logEvent(
                    "create_shortcut",
                    bundleOf("activity_viewer" to "StarredPdfActivity")
                )
                // Pinning needs API 26, so on older devices, or on launchers without pin support,
                // this action does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val fileSelectBottom = viewModel.pdfFileSelectionBottomSheet
                    val shortcutManager = activity.getSystemService(ShortcutManager::class.java)

                    if (shortcutManager.isRequestPinShortcutSupported) {
                        val pinnedShortcut: ShortcutInfo
                        val shortcutInfoBuilder: ShortcutInfo.Builder
                        val intent = Intent(activity, PdfViewerActivity::class.java)

                        intent.action = Intent.ACTION_VIEW
                        intent.putExtra("path_file_open_shortcut", fileSelectBottom.pdfFile.pdfPath)

                        val path = fileSelectBottom.pdfFile.pdfPath
                        // The file path is also the shortcut id, so pinning the same file again
                        // reuses that id.
                        shortcutInfoBuilder = ShortcutInfo.Builder(activity, path)

                        pinnedShortcut = shortcutInfoBuilder
                            .setShortLabel(fileSelectBottom.pdfFile.pdfName.toString())
                            .setLongLabel(fileSelectBottom.pdfFile.pdfName.toString())
                            .setIcon(Icon.createWithResource(activity, R.drawable.ic_shortcut_pinned_file))
                            .setIntent(intent)
                            .build()

                        // updateShortcuts refreshes the label and icon only if a shortcut with
                        // this id already exists; for a new one, requestPinShortcut does the work.
                        shortcutManager.updateShortcuts(listOf(pinnedShortcut))

                        val pinnedShortcutCallbackIntent = shortcutManager.createShortcutResultIntent(pinnedShortcut)
                        // Request code 0 with FLAG_UPDATE_CURRENT reuses one broadcast
                        // PendingIntent, replacing its extras with those of the latest shortcut.
                        val successCallback = PendingIntent.getBroadcast(
                            activity,
                            0,
                            pinnedShortcutCallbackIntent,
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                            } else {
                                PendingIntent.FLAG_UPDATE_CURRENT
                            }
                        )
                        shortcutManager.requestPinShortcut(pinnedShortcut, successCallback.intentSender)
                    }
                }
            }

            else -> {
                // Reached for code 4, any unlisted code and null; it reads the selection through
                // activity.viewModel rather than the viewModel field.
                PdfUtils.openPdfViewer(activity, activity.viewModel.pdfFileSelectionBottomSheet, "StarredPdfActivity")
            }
        }
    }
}
