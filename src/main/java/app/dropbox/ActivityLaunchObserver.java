/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, so each value the observed
 * LiveData emits is handed to the function and its return discarded.
 */
package app.dropbox;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class ActivityLaunchObserver implements Observer {
    public final int id;
    public final Function1 function;

    @Override
    public final void onChanged(Object value) {
        // Every observer id forwards the value unchanged.
        this.function.invoke(value);
    }

    public ActivityLaunchObserver(Function1 function, int id) {
        this.id = id;
        this.function = function;
    }
}
