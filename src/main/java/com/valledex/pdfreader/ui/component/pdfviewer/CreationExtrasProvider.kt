/*
 * Returns the activity's default view model creation extras each time it is invoked as a function.
 */
package com.valledex.pdfreader.ui.component.pdfviewer

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = activity.defaultViewModelCreationExtras
}
