/*
 * Zero-argument callback (arity 0 passed to Lambda) that schedules the indicator's refreshDots
 * instead of running it at once.
 */
package app.dots;

import android.view.View;

public final class RefreshAction extends kotlin.jvm.internal.Lambda implements bi.a_2 {

    public final com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator indicator;

    public RefreshAction(com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator baseDotsIndicator) {
        super(0);
        this.indicator = baseDotsIndicator;
    }

    @Override
    public final Object a() {
        // Posting defers the redraw until the adapter callback has returned and runs it on the
        // view's UI thread.
        final View view = indicator;
        view.post(indicator::refreshDots);
        return kotlin.Unit.INSTANCE;
    }
}
