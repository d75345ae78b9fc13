package ci;

/** Kotlin's Intrinsics under the name most of the decompiled code calls: the letter names of ci.Intrinsics. */
public final class f_2 extends Intrinsics {
    private f_2() {
    }
}
