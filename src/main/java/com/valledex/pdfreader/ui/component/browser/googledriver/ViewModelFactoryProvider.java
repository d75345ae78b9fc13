/*
 * Zero-argument callback that returns the held activity's default ViewModelProvider.Factory each
 * time a() runs. Nothing is read at construction, so GoogleDriverActivity can build it in its
 * constructor alongside the store and extras providers.
 */
package com.valledex.pdfreader.ui.component.browser.googledriver;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import bi.a_2;

import ci.f_2;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements a_2 {

    public final ComponentActivity activity;

    public ViewModelFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object a() {
        ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
        f_2.d("defaultViewModelProviderFactory", factory);
        return factory;
    }

}
