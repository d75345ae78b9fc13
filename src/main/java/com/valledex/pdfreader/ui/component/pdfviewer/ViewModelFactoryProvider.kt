/*
 * Returns the activity's default view model factory on each invocation, for use where a
 * factory-producing function is expected.
 */
package com.valledex.pdfreader.ui.component.pdfviewer

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
