/*
 * Deprecated singleton holding a raw, unsynchronized HashSet of listeners, reached through
 * instance.
 */
package app.listeners;

import java.util.HashSet;

@Deprecated
public final class ListenerRegistry {

    public final HashSet listeners = new HashSet();
    public static final ListenerRegistry instance = new ListenerRegistry();
}
