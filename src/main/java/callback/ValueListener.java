package callback;

/**
 * A receiver of single values, implemented by the route observers (app.googledrive
 * MainRouteObserver and ExtendedRouteObserver), which hand each value on to their function.
 */
public interface ValueListener {
    void onValue(Object value);
}
