/*
 * Adapts a one-argument function to AdLoadListener: onItemSelected boxes the index and passes it
 * to the stored callback's c method.
 */
package app.util;

import app.ads.AdLoadListener;

import bi.l_2;

import kotlin.Unit;

public final class IndexSelectListener implements AdLoadListener {
    public final l_2<Integer, Unit> callback;

    public IndexSelectListener(l_2<? super Integer, Unit> callback) {
        // The unchecked cast holds because only Integer values are ever passed.
        this.callback = (l_2<Integer, Unit>) callback;
    }

    @Override
    public final void onItemSelected(int index) {
        this.callback.c(Integer.valueOf(index));
    }
}
