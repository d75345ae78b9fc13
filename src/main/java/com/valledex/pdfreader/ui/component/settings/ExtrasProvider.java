/*
 * Returns the given activity's default view-model creation extras each time a() runs;
 * SettingActivity hands one to ViewModelLazy as the extras source for its settings view-model.
 */
package com.valledex.pdfreader.ui.component.settings;

import androidx.activity.ComponentActivity;

import bi.a_2;

import kotlin.jvm.internal.Lambda;

public final class ExtrasProvider extends Lambda
implements a_2 {
    public final ComponentActivity $activity;

    public ExtrasProvider(ComponentActivity componentActivity) {
        super(0);
        this.$activity = componentActivity;
    }

    @Override
    public final Object a() {
        return this.$activity.getDefaultViewModelCreationExtras();
    }
}
