/*
 * A zero-argument Kotlin lambda that gives ViewModelLazy the activity's default
 * ViewModelProvider.Factory as its factory producer. RecentActivity builds one in its constructor,
 * but the factory is only fetched when a() runs.
 */
package com.valledex.pdfreader.ui.component.recent;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import bi.a_2;

import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProvider extends Lambda implements a_2 {
    public final ComponentActivity activity;

    public DefaultFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object a() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
        return defaultViewModelProviderFactory;
    }
}
