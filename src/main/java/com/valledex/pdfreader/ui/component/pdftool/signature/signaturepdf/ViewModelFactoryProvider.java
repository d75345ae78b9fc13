/*
 * Returns the given activity's default ViewModelProvider.Factory each time it is called;
 * SignatureViewerActivity passes it as the factory source for its SignatureViewModel.
 */
package com.valledex.pdfreader.ui.component.pdftool.signature.signaturepdf;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import ci.f_2;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements bi.a_2 {
    public final ComponentActivity activity;

    public ViewModelFactoryProvider(ComponentActivity componentActivity) {
        // super(0) gives this Lambda an arity of zero, matching a(), which takes no arguments.
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object a() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
        f_2.d("defaultViewModelProviderFactory", defaultViewModelProviderFactory);
        return defaultViewModelProviderFactory;
    }
}
