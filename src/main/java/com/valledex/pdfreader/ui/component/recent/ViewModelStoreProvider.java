/*
 * A zero-argument Kotlin lambda that gives ViewModelLazy the activity's ViewModelStore, so the
 * lazily created view model is stored in and reused from that store.
 */
package com.valledex.pdfreader.ui.component.recent;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import bi.a_2;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements a_2 {
    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object a() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        return viewModelStore;
    }
}
