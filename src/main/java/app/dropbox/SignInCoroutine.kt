package app.dropbox

import android.content.Context

/** SignInCoroutine coroutine state machine. */
internal class SignInCoroutine(private val viewModel: DropboxViewModel, private val context: Context) {
    suspend operator fun invoke() {
        // Both flags are set before clearAppData, so the UI shows progress while the data is
        // cleared.
        viewModel.passwordRequiredLiveData.value = true
        viewModel.signingIn = true
        viewModel.pdfRepository.clearAppData(context)
    }
}
