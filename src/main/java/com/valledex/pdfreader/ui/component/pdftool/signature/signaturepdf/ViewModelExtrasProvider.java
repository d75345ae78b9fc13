package com.valledex.pdfreader.ui.component.pdftool.signature.signaturepdf;

import androidx.activity.ComponentActivity;

import ci.g_2;

/**
 * Supplies the activity's s() result as creation extras, read only when a() is called.
 */
public final class ViewModelExtrasProvider extends g_2 implements bi.a_2 {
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
