/*
 * Supplies the activity's default view-model creation extras to a ViewModelLazy as its extras
 * producer, read from the wrapped activity each time a() runs.
 */
package com.valledex.pdfreader.ui.component.recent;

import androidx.activity.ComponentActivity;

import bi.a_2;

import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements a_2 {
    public final ComponentActivity activity;

    public CreationExtrasProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object a() {
        return this.activity.getDefaultViewModelCreationExtras();
    }
}
