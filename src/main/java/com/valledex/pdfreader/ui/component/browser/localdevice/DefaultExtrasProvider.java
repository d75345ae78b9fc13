/*
 * Zero-argument callback that returns the activity's default view-model creation extras each time
 * a() is called; LocalDeviceActivity passes it, with the store and factory providers, into its
 * view-model holder.
 */
package com.valledex.pdfreader.ui.component.browser.localdevice;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Lambda;

public final class DefaultExtrasProvider extends Lambda implements bi.a_2 {
    public final ComponentActivity activity;

    public DefaultExtrasProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object a() {
        return this.activity.getDefaultViewModelCreationExtras();
    }
}
