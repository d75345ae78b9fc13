/*
 * A suspend function object that, when invoked, calls deleteAllLastPage on the settings view
 * model's repository.
 */
package app.settings

import kotlinx.coroutines.CoroutineScope

class RememberLastPageCoroutine(
    private val viewModel: SettingsViewModel   // captured from SettingsViewModel.this
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.deleteAllLastPage()
    }
}
