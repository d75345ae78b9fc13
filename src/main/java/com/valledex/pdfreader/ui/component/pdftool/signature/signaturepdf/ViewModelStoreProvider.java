/*
 * Returns the given activity's ViewModelStore on each call; SignatureViewerActivity passes it as
 * the store that holds its SignatureViewModel.
 */
package com.valledex.pdfreader.ui.component.pdftool.signature.signaturepdf;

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
        // The store is read when a() runs, not in the constructor, so the activity is asked for it
        // only when the provider is invoked.
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        f_2.d("viewModelStore", viewModelStore);
        return viewModelStore;
    }
}
