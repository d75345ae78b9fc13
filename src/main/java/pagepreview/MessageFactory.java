/*
 * A zero-argument function returning a new u_2 on each call, used by the view model for its
 * message holder.
 */
package pagepreview;

import androidx.lifecycle.u_2;

import bi.a_2;
import kotlin.jvm.internal.Lambda;

public final class MessageFactory extends Lambda implements a_2 {
    public static final MessageFactory instance = new MessageFactory();

    public MessageFactory() {
        super(0);
    }

    @Override
    public final Object a() {
        return new u_2<>();
    }
}
