package pagepreview;

import androidx.lifecycle.u_2;

import bi.a_2;
import ci.g_2;

/**
 * Builds the holder for message, returning a new empty instance on each call.
 */
public final class MessageFactory extends g_2 implements a_2 {
    public static final MessageFactory instance = new MessageFactory();

    public MessageFactory() {
        super(0);
    }

    @Override
    public final Object a() {
        return new u_2<>();
    }
}
