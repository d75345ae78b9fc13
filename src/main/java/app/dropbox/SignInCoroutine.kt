package app.dropbox

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/** SignInCoroutine coroutine state machine. */
internal class SignInCoroutine(private val viewModel: DropboxViewModel, private val context: Context) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // Both flags are set before startDropboxSignIn, so the UI shows progress while the data is
        // cleared.
        viewModel.passwordRequiredLiveData.value = true
        viewModel.signingIn = true
        viewModel.repository.startDropboxSignIn(context)
    }
}
