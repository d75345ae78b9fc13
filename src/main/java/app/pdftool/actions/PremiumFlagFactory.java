package app.pdftool.actions;

/**
 * Returns a new androidx.lifecycle.u_2 from each a() call for premiumFlagLive, which
 * getPremiumLiveData reads.
 */
public final class PremiumFlagFactory extends kotlin.jvm.internal.Lambda implements bi.a_2 {
    public static final PremiumFlagFactory INSTANCE = new PremiumFlagFactory();

    public PremiumFlagFactory() {
        super(0);
    }

    @Override
    public final Object a() {
        return new androidx.lifecycle.u_2<>();
    }
}
