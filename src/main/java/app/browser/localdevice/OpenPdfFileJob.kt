package app.browser.localdevice

import android.view.View
import app.ads.AdsManager
import app.ui.binding.DownloadProgressDialogBinding

/**
 * Close icon of a finished tool job (PdfToolActivity's split result): once the interstitial is
 * done the result panel is hidden and the tool list shows again.
 */
class OpenPdfFileJob(private val binding: DownloadProgressDialogBinding) : AdsManager.AdCallback {
    override fun onFinished() {
        binding.contentLayout.visibility = View.GONE
    }
}
