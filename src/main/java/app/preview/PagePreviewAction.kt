package app.preview

import app.pdf.model.PdfFileSelect
import com.valledex.pdfreader.ui.component.pdftool.signature.PagePreviewActivity
import kotlinx.coroutines.CoroutineScope
import pagepreview.LoadFilesCoroutine
import pagepreview.PagePreviewViewModel

/**
 * The page preview's load job (renders the pages of the file in "extra_file_selection"), as
 * ActivityClickHandler launches it after an interstitial. The third argument was the compiled
 * lambda's completion and is always null.
 */
class PagePreviewAction(
    private val viewModel: PagePreviewViewModel,
    private val activity: PagePreviewActivity,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val selection = activity.intent.getParcelableExtra<PdfFileSelect>("extra_file_selection") ?: return
        LoadFilesCoroutine(activity, viewModel, selection)
    }
}
