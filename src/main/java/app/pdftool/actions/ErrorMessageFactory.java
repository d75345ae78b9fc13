/*
 * Creates a new androidx.lifecycle.u_2 per a() call for PdfViewModel's errorMessageLive, where
 * failed loads post the no_such_file message.
 */
package app.pdftool.actions;

public final class ErrorMessageFactory extends kotlin.jvm.internal.Lambda implements bi.a_2 {
    public static final ErrorMessageFactory INSTANCE = new ErrorMessageFactory();

    public ErrorMessageFactory() {
        super(0);
    }

    @Override
    public final Object a() {
        return new androidx.lifecycle.u_2<>();
    }
}
