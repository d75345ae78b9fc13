/*
 * Zero-argument callback that gives LocalDeviceActivity's view-model holder the activity's default
 * factory, read each time a() is called rather than when the callback is built.
 */
package com.valledex.pdfreader.ui.component.browser.localdevice;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import ci.f_2;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements bi.a_2 {
    public final ComponentActivity activity;

    public ViewModelFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object a() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
        f_2.d("defaultViewModelProviderFactory", defaultViewModelProviderFactory);
        return defaultViewModelProviderFactory;
    }
}
