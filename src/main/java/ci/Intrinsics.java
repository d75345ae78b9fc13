package ci;

/**
 * Kotlin's Intrinsics under the names the decompiled code calls (ci.f_2, ci.Intrinsics and, through
 * their imports, runtime/jvm/internal.Intrinsics): letter names, and real names that take the
 * parameter's name first.
 */
public class Intrinsics {
    protected Intrinsics() {
    }

    public static boolean a(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static void b(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    public static void d(String expression, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void e(String name, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static void h(String name) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    public static boolean areEqual(Object first, Object second) {
        return a(first, second);
    }

    public static void checkNotNull(Object value) {
        b(value);
    }

    /** Most callers give the expression first; a few give the value first, and a null value is caught either way. */
    public static void checkNotNullExpressionValue(Object first, Object second) {
        if (!(first instanceof String) && second instanceof String) {
            d((String) second, first);
        } else {
            d((String) first, second);
        }
    }

    /** Most callers give the name first; a few give the value first, and a null value is caught either way. */
    public static void checkNotNullParameter(Object first, Object second) {
        if (!(first instanceof String) && second instanceof String) {
            e((String) second, first);
        } else {
            e((String) first, second);
        }
    }

    public static void throwUninitializedPropertyAccessException(String name) {
        h(name);
    }
}
