/*
 * Creates a new, empty androidx.lifecycle.u_2 on each a() call; FileListViewModel passes INSTANCE
 * to rh.e_2 to build doneLiveData.
 */
package app.selectfile;

public final class DoneLiveDataFactory extends kotlin.jvm.internal.Lambda implements bi.a_2 {
    public static final DoneLiveDataFactory INSTANCE = new DoneLiveDataFactory();

    public DoneLiveDataFactory() {
        super(0);
    }

    @Override
    public final Object a() {
        return new androidx.lifecycle.u_2<>();
    }
}
