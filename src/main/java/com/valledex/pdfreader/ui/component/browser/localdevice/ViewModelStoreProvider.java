/*
 * Zero-argument callback returning the activity's ViewModelStore on each a() call; that store is
 * what keeps LocalDeviceViewModel alive across configuration changes.
 */
package com.valledex.pdfreader.ui.component.browser.localdevice;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import ci.f_2;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements bi.a_2 {
    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object a() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        f_2.d("viewModelStore", viewModelStore);
        return viewModelStore;
    }
}
