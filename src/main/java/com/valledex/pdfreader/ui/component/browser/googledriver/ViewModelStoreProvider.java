/*
 * Zero-argument callback that returns the held activity's ViewModelStore when a() is called.
 * Construction only keeps the reference, so GoogleDriverActivity can create it before onCreate
 * runs.
 */
package com.valledex.pdfreader.ui.component.browser.googledriver;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import bi.a_2;

import ci.f_2;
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
        f_2.d("viewModelStore", viewModelStore);
        return viewModelStore;
    }
}
