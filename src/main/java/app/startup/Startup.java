package app.startup;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * A component that AppStartupManager creates at start-up, after the components it depends on
 * (the contract of androidx.startup.Initializer, under the name the manager uses).
 */
public interface Startup<T> {
    /** Creates the component once its dependencies exist; the result is cached by the manager. */
    @NonNull
    T create(@NonNull Context context);

    /** The components to create first; an empty list when there are none. */
    @NonNull
    List<Class<? extends Startup<?>>> dependencies();
}
