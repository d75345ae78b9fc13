package com.valledex.pdfreader.ui.component.starred;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.m0_2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * The factory provider for StarredPdfActivity's view-model holder. It reads from the activity on
 * each invoke, not at construction.
 */
public final class DefaultViewModelFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    @Override
    public final Object invoke() {
        m0_2.b_2 defaultViewModelProviderFactory = this.activity.q();
        return defaultViewModelProviderFactory;
    }

    public DefaultViewModelFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
