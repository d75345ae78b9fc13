/*
 * Zero-argument function that returns, per call, the ViewModelStore of the activity it holds.
 * StarredPdfActivity passes it as the store source when building viewModelLazy, next to the
 * factory and creation-extras providers.
 */
package com.valledex.pdfreader.ui.component.starred;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        return viewModelStore;
    }

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
