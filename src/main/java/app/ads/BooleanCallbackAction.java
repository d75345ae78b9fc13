/*
 * Delays a call with a fixed flag: a() passes the stored boolean to callback.c and returns Unit,
 * so a no-argument hook can deliver the value.
 */
package app.ads;

public final class BooleanCallbackAction extends kotlin.jvm.internal.Lambda implements bi.a_2 {
    public final bi.l_2<Boolean, kotlin.Unit> callback;
    public final boolean flag;

    public BooleanCallbackAction(bi.l_2<? super Boolean, kotlin.Unit> callback, boolean z) {
        super(0);
        this.callback = (bi.l_2<Boolean, kotlin.Unit>) callback;
        this.flag = z;
    }

    @Override
    public final Object a() {
        Boolean value = Boolean.valueOf(this.flag);
        this.callback.c(value);
        return kotlin.Unit.INSTANCE;
    }
}
