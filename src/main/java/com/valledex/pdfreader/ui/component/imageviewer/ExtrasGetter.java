/*
 * Zero-argument function that hands ViewModelLazy the activity's default creation extras, read
 * only when the view model is first built, not when the lazy holder is created.
 */
package com.valledex.pdfreader.ui.component.imageviewer;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ExtrasGetter extends Lambda implements Function0 {
    public final ComponentActivity activity;
    public ExtrasGetter(ComponentActivity componentActivity) {
        super(0);
        activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        return activity.getDefaultViewModelCreationExtras();
    }
}
