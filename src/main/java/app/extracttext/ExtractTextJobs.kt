package app.extracttext

import android.content.Context
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.job

/*
 * The jobs of the extract-text screen as the activity launches them (suspend calls inside its
 * launch blocks); each runs the matching SuspendLambda class of this package in the caller's
 * coroutine.
 */

suspend fun startExtractCoroutine(context: Context, viewModel: ExtractTextViewModel, fileName: String) {
    // The launch assigns conversionJob only after this job has started; the job's checks read it.
    viewModel.conversionJob = coroutineContext.job
    StartExtractCoroutine(context, viewModel, fileName, null).h(Unit)
}

suspend fun previewImageCoroutine(viewModel: ExtractTextViewModel, imagePaths: ArrayList<String>) {
    viewModel.conversionJob = coroutineContext.job
    PreviewImageCoroutine(viewModel, imagePaths, null).h(Unit)
}

suspend fun selectAllCoroutine(viewModel: ExtractTextViewModel) {
    SelectAllCoroutine(viewModel, null).h(Unit)
}

suspend fun deselectAllCoroutine(viewModel: ExtractTextViewModel) {
    DeselectAllCoroutine(viewModel, null).h(Unit)
}

suspend fun setItemSelectCoroutine(viewModel: ExtractTextViewModel, position: Int) {
    SetItemSelectCoroutine(viewModel, position, null).h(Unit)
}

suspend fun deleteFilesCoroutine(viewModel: ExtractTextViewModel) {
    DeleteFilesCoroutine(viewModel, null).h(Unit)
}
