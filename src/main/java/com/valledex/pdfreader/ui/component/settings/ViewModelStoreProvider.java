/*
 * Returns the given activity's view-model store whenever a() runs, first passing it to f_2.d with
 * a label; SettingActivity gives one to ViewModelLazy, so the settings view-model lives in that
 * activity's store.
 */
package com.valledex.pdfreader.ui.component.settings;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import bi.a_2;

import ci.f_2;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda
implements a_2 {
    public final ComponentActivity $activity;

    public ViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.$activity = componentActivity;
    }

    @Override
    public final Object a() {
        ViewModelStore viewModelStore = this.$activity.getViewModelStore();
        f_2.d("viewModelStore", viewModelStore);
        return viewModelStore;
    }
}
