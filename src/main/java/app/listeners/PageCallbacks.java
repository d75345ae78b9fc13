/*
 * Deprecated interface declaring no-argument attach and detach hooks.
 */
package app.listeners;

@Deprecated
public interface PageCallbacks {
    void onAttach();

    void onDetach();
}
