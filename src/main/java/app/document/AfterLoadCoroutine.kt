package app.document

import kotlinx.coroutines.CoroutineScope

/**
 * The step onLoadNewFile launches on the main thread after each storage load, with or without
 * permission: the access and scan flags turn true, as at the end of GetAllPdfFilesDbCoroutine.
 */
class AfterLoadCoroutine(private val viewModel: DocumentViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.storageAccessLiveData.k(true)
        viewModel.scanLiveData.k(true)
    }
}
