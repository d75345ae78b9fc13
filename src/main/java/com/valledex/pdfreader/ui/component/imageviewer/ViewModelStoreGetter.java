/*
 * Zero-argument function passed to ViewModelLazy as its store supplier; invoke returns the
 * activity's ViewModelStore, so the view model is kept in, and reused from, that store.
 */
package com.valledex.pdfreader.ui.component.imageviewer;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreGetter extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ViewModelStoreGetter(ComponentActivity componentActivity) {
        super(0);
        activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        ViewModelStore store = activity.getViewModelStore();
        return store;
    }
}
