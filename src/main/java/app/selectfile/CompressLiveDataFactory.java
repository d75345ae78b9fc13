/*
 * Creates a new, empty androidx.lifecycle.u_2 on each a() call; FileListViewModel passes INSTANCE
 * to rh.e_2 to build compressLiveData.
 */
package app.selectfile;

public final class CompressLiveDataFactory extends kotlin.jvm.internal.Lambda implements bi.a_2 {
    public static final CompressLiveDataFactory INSTANCE = new CompressLiveDataFactory();

    public CompressLiveDataFactory() {
        super(0);
    }

    @Override
    public final Object a() {
        return new androidx.lifecycle.u_2<>();
    }
}
