/*
 * A suspend function object that, when invoked in a coroutine, has the fragment load its files and
 * show them; it does not use the scope it receives.
 */
package app.browser.localdevice

import com.valledex.pdfreader.ui.component.browser.localdevice.LocalDeviceBrowserFragment
import kotlinx.coroutines.CoroutineScope

// Launched from the fragment's onViewCreated
class LocalDeviceViewCreatedCoroutine(
    private val fragment: LocalDeviceBrowserFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.loadAndShowFiles()
    }
}
