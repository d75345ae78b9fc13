package language

import app.language.SplashViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

/**
 * The language screen's loading watcher, started in SettingNewLanguageActivity.onCreate next to the
 * native ad request. Loading shows for at least MIN_LOADING_MS; after that it ends as soon as the ad
 * has finished (the ad callback, SplashTimeoutTask, ends it if the ad comes later), and at the latest
 * after MAX_LOADING_MS, when adHandled is set so that a late ad callback changes nothing.
 */
class AdLoadTimeoutTask(
    private val adHandled: Ref.BooleanRef,
    private val viewModel: SplashViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            delay(MIN_LOADING_MS)
            viewModel.splashReady = true
            // timeoutElapsed is set by the ad callback once the ad has loaded or failed
            if (!viewModel.timeoutElapsed) {
                delay(MAX_LOADING_MS - MIN_LOADING_MS)
                adHandled.element = true
            }
            viewModel.loadingMutable.k(true)
        } finally {
            // also when the ad callback cancels this job after ending the loading itself
            viewModel.isLoadingAd = false
        }
    }

    companion object {
        const val MIN_LOADING_MS = 1500L
        const val MAX_LOADING_MS = 8000L
    }
}
