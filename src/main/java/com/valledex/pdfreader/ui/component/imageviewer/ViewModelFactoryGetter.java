/*
 * Zero-argument function passed to ViewModelLazy as its factory supplier; invoke returns the
 * activity's default ViewModelProvider factory, fetched only when the view model is first
 * requested.
 */
package com.valledex.pdfreader.ui.component.imageviewer;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryGetter extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ViewModelFactoryGetter(ComponentActivity componentActivity) {
        super(0);
        activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory defaultFactory = activity.getDefaultViewModelProviderFactory();
        return defaultFactory;
    }
}
