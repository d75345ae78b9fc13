package com.valledex.pdfreader.ui.component.starred;

import android.view.MenuItem;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * Observer on the grid/list mode (true is grid): shows the menu item of the other mode, list or grid.
 */
public final class MenuVisibilityCallback extends Lambda implements Function1 {
    public final MenuItem first;
    public final MenuItem second;

    @Override
    public final Object invoke(Object p1) {
        Boolean isEnable = (Boolean) p1;
        // A null value would fail here when the Boolean is unboxed.
        if (isEnable) {
            first.setVisible(true);
            second.setVisible(false);
        } else {
            first.setVisible(false);
            second.setVisible(true);
        }
        return kotlin.Unit.INSTANCE;
    }

    public MenuVisibilityCallback(MenuItem first, MenuItem second) {
        super(1);
        this.first = first;
        this.second = second;
    }
}
