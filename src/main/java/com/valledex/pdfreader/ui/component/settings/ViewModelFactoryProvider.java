/*
 * Returns the given activity's default view-model factory whenever a() runs, first passing it to
 * f_2.d with a label; SettingActivity gives one to ViewModelLazy as the factory source for its
 * settings view-model.
 */
package com.valledex.pdfreader.ui.component.settings;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import bi.a_2;

import ci.f_2;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda
implements a_2 {
    public final ComponentActivity $activity;

    public ViewModelFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.$activity = componentActivity;
    }

    @Override
    public final Object a() {
        ViewModelProvider.Factory factory = this.$activity.getDefaultViewModelProviderFactory();
        f_2.d("defaultViewModelProviderFactory", factory);
        return factory;
    }
}
