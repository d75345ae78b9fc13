package wh;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Kotlin's SuspendLambda under the name the decompiled suspend lambdas extend:
 * a(value, completion) is create, h(result) is invokeSuspend.
 */
public abstract class g_2 extends SuspendLambda {
    @SuppressWarnings("unchecked")
    public g_2(Continuation completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
    }

    public abstract Continuation<Unit> a(Object value, Continuation<?> completion);

    public abstract Object h(Object result);

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return a(value, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        return h(result);
    }
}
