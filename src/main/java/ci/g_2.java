package ci;

import kotlin.jvm.internal.Lambda;

/** Kotlin's Lambda base class under the name the decompiled code extends. */
public abstract class g_2 extends Lambda {
    public g_2(int arity) {
        super(arity);
    }
}
