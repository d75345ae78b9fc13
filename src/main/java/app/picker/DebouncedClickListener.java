/*
 * Runs the given action on a click unless the previous run was less than intervalMillis ago, which
 * drops taps that come too quickly.
 */
package app.picker;

import android.os.SystemClock;
import android.view.View;

import app.premium.PremiumBuyAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DebouncedClickListener implements View.OnClickListener {
    public final long intervalMillis;
    public final Function0<Unit> action;
    public long lastClickTime;

    public DebouncedClickListener(long intervalMillis, PremiumBuyAction action) {
        this.intervalMillis = intervalMillis;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        long currentTime = SystemClock.elapsedRealtime();
        // For example, with an interval of 1000 and the last run at 5000, a click at 5600 is
        // dropped and a click at 6000 runs.
        if ((currentTime - lastClickTime) < intervalMillis) {
            return;
        }

        action.invoke();
        // The time is taken after the action, so time spent inside the action also counts toward
        // the interval.
        lastClickTime = SystemClock.elapsedRealtime();
    }
}
