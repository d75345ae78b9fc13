/*
 * Kotlin zero-argument function whose invoke returns the held activity's default view-model
 * creation extras; LauncherScreenActivity passes it as the extras source for its view-model
 * holder.
 */
package com.valledex.pdfreader.ui.component.splash;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ExtrasProducer extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ExtrasProducer(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelCreationExtras();
    }
}
