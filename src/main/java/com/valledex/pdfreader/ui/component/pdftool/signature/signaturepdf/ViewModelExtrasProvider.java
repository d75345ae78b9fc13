/*
 * Supplies the given activity's default ViewModel creation extras on each call;
 * SignatureViewerActivity passes it as the third provider of its view model holder.
 */
package com.valledex.pdfreader.ui.component.pdftool.signature.signaturepdf;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Lambda;

public final class ViewModelExtrasProvider extends Lambda implements bi.a_2 {
    public final ComponentActivity activity;

    public ViewModelExtrasProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object a() {
        return this.activity.getDefaultViewModelCreationExtras();
    }
}
