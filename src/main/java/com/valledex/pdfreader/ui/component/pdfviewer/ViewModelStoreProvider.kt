/*
 * Returns the activity's view model store on each invocation, for callers that take a
 * store-producing function.
 */
package com.valledex.pdfreader.ui.component.pdfviewer

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
