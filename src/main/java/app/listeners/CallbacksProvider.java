/*
 * Deprecated contract for objects that expose a PageCallbacks attach and detach pair.
 */
package app.listeners;

@Deprecated
public interface CallbacksProvider {
    PageCallbacks getCallbacks();
}
