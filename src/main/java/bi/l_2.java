package bi;

import kotlin.jvm.functions.Function1;

/** Kotlin's Function1 under the name the decompiled code implements: c(p) is invoke(p). */
public interface l_2<P, R> extends Function1<P, R> {
    Object c(Object p);

    @Override
    @SuppressWarnings("unchecked")
    default R invoke(P p) {
        return (R) c(p);
    }
}
