/*
 * Zero-argument function that returns, per call, the default CreationExtras of the activity it
 * holds. StarredPdfActivity hands it to viewModelLazy next to the store and factory providers.
 */
package com.valledex.pdfreader.ui.component.starred;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class RegistryProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelCreationExtras();
    }

    public RegistryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
