/*
 * Zero-argument Kotlin function whose invoke returns the held activity's current ViewModelStore;
 * LauncherScreenActivity gives it to its view-model holder together with the factory and extras
 * producers.
 */
package com.valledex.pdfreader.ui.component.splash;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProducer extends Lambda implements Function0 {
    public final ComponentActivity activity;


    public ViewModelStoreProducer(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = activity.getViewModelStore();
        return viewModelStore;
    }
}
