/*
 * Zero-argument callback that returns the held activity's default view-model creation extras each
 * time a() runs; GoogleDriverActivity passes it, with the store and factory providers, when
 * building its view model.
 */
package com.valledex.pdfreader.ui.component.browser.googledriver;

import androidx.activity.ComponentActivity;

import bi.a_2;

import kotlin.jvm.internal.Lambda;

public final class ActivityStoreProvider extends Lambda implements a_2 {

    public final ComponentActivity activity;
    public ActivityStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object a() {
        return this.activity.getDefaultViewModelCreationExtras();
    }
}
