/*
 * Zero-argument function, shared as INSTANCE, that returns a new empty live data on every call.
 * The view model uses it to build its thumbnail holder.
 */
package app.ui.click;

import androidx.lifecycle.u_2;

public final class LiveDataFactory extends kotlin.jvm.internal.Lambda implements bi.a_2 {
    public static final LiveDataFactory INSTANCE = new LiveDataFactory();

    @Override
    public final Object a() {
        return new u_2<>();
    }

    public LiveDataFactory() {
        super(0);
    }
}
