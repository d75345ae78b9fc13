/*
 * Creates a new, empty androidx.lifecycle.u_2 on each a() call; FileListViewModel reaches it
 * through errorLazy and getErrorLiveData.
 */
package app.selectfile;

public final class ErrorLiveDataFactory extends kotlin.jvm.internal.Lambda implements bi.a_2 {
    public static final ErrorLiveDataFactory INSTANCE = new ErrorLiveDataFactory();

    public ErrorLiveDataFactory() {
        super(0);
    }

    @Override
    public final Object a() {
        return new androidx.lifecycle.u_2<>();
    }
}
