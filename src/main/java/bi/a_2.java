package bi;

import kotlin.jvm.functions.Function0;

/** Kotlin's Function0 under the name the decompiled code implements: a() is invoke(). */
public interface a_2<R> extends Function0<R> {
    Object a();

    @Override
    @SuppressWarnings("unchecked")
    default R invoke() {
        return (R) a();
    }
}
