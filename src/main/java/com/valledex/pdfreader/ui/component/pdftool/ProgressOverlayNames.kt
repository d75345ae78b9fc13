/*
 * Gives the progress overlay binding read-only extension properties under the short view names its
 * callers use, limited to this module. Nine of them simply return a field the binding already
 * holds. btnShare, tvMessage and btnDone instead search the root view by id on every read, so each
 * access repeats the lookup.
 */
package com.valledex.pdfreader.ui.component.pdftool

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.DownloadProgressDialogBinding
import com.zenlavo.pdfviewer.freepdfreader.R

// The names PdfToolActivity and SelectFileActivity give the views of the progress overlay (layout_progress_working).
internal val DownloadProgressDialogBinding.tvTitle: TextView get() = currentActionText
internal val DownloadProgressDialogBinding.layoutProgress: ConstraintLayout get() = contentLayout
internal val DownloadProgressDialogBinding.tvPercent: TextView get() = downloadPercentText
internal val DownloadProgressDialogBinding.progressBar: ProgressBar get() = downloadProgress
internal val DownloadProgressDialogBinding.btnCancel: Button get() = cancelProgressButton
internal val DownloadProgressDialogBinding.btnOpen: Button get() = openPdfButton
internal val DownloadProgressDialogBinding.layoutResult: View get() = successImage
internal val DownloadProgressDialogBinding.tvPath: TextView get() = savedPdfPathText
/**
 * Looked up on each read with findViewById, because the binding holds no field for this view.
 */
internal val DownloadProgressDialogBinding.btnShare: View get() = root.findViewById(R.id.btnSharePdfFile)
internal val DownloadProgressDialogBinding.tvFileSize: TextView get() = descriptionText
internal val DownloadProgressDialogBinding.tvMessage: TextView get() = root.findViewById(R.id.tvProgressMessage)
internal val DownloadProgressDialogBinding.btnDone: View get() = root.findViewById(R.id.btnDoneProgress)
