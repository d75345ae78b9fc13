/*
 * Finds startup components named in a metadata Bundle and creates each one once, in dependency
 * order. getInstance lazily builds the single shared manager. discoverComponents keeps the Bundle
 * keys whose value equals the androidx_startup string, loads them as classes, records those
 * implementing Startup, then initializes each. initializeComponent builds a component with its
 * no-arg constructor and initializes its dependencies first. It then calls create with the
 * application context and caches the result, and a shared in-process set catches dependency
 * cycles.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlavo.pdfviewer.freepdfreader.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.tracing.TraceSupport;

/** Provides initialization of all {@link Startup} components. */
public final class AppStartupManager {

    /**
     * Guards creation of sInstance in getInstance.
     */
    public static final Object LOCK = new Object();

    /**
     * Volatile so a thread that reads a non-null reference outside the lock sees a fully
     * constructed manager.
     */
    public static volatile AppStartupManager sInstance;

    public final Context mContext;
    /**
     * Component classes recorded by discoverComponents.
     */
    public final HashSet<Class<? extends Startup<?>>> mDiscovered;
    /**
     * Results of create keyed by component class; a present key means that component is already
     * initialized.
     */
    public final HashMap<Class<?>, Object> mInitialized;

    @SuppressWarnings("deprecation")
    public AppStartupManager(@NonNull Context context) {
        // Holds the application context, not the passed one, because the singleton outlives any
        // single Activity.
        mContext = context.getApplicationContext();
        mDiscovered = new HashSet<>();
        mInitialized = new HashMap<>();
    }

    @NonNull
    public static AppStartupManager getInstance(@NonNull Context context) {
        // Double-check locking pattern
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new AppStartupManager(context);
                }
            }
        }
        return sInstance;
    }

    @SuppressWarnings("unchecked")
    public final void discoverComponents(@Nullable Bundle metadata) {
        // A metadata entry whose value equals this string marks a component; its key is the fully
        // qualified class name.
        String startup = mContext.getString(R.string.androidx_startup);
        if (metadata != null) {
            try {
                HashSet<Class<?>> components = new HashSet<>();
                Set<String> keys = metadata.keySet();
                for (String key : keys) {
                    String value = metadata.getString(key, null);
                    if (startup.equals(value)) {
                        @SuppressWarnings("CheckStyle") Class<?> clazz = Class.forName(key);
                        // Loaded classes that don't implement Startup are skipped without error.
                        if (Startup.class.isAssignableFrom(clazz)) {
                            Class<? extends Startup<?>> component =
                                    (Class<? extends Startup<?>>) clazz;
                            mDiscovered.add(component);
                        }
                    }
                }

                for (Class<? extends Startup<?>> component : mDiscovered) {
                    initializeComponent(component, components);
                }
            } catch (ClassNotFoundException exception) {
                // A key naming a class that can't be loaded aborts discovery with a wrapped
                // exception.
                throw new InitializationException(exception);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public final Object initializeComponent(
            @NonNull Class<? extends Startup<?>> component,
            @NonNull HashSet<Class<?>> inProcess) {
        try {
            if (TraceSupport.isEnabled()) {
                Trace.beginSection(component.getSimpleName());
            }

            // For example, A depends on B and B depends on A: A is added, then B, then A is
            // requested again and this throws.
            if (inProcess.contains(component)) {
                String message = String.format("Cannot initialize %s. Cycle detected.",
                        component.getName());
                throw new IllegalStateException(message);
            }

            Object result;
            if (!mInitialized.containsKey(component)) {
                inProcess.add(component);
                try {
                    Startup<?> instance = component.getDeclaredConstructor().newInstance();
                    List<Class<? extends Startup<?>>> dependencies = instance.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class<? extends Startup<?>> clazz : dependencies) {
                            if (!mInitialized.containsKey(clazz)) {
                                initializeComponent(clazz, inProcess);
                            }
                        }
                    }
                    result = instance.create(mContext);
                    // Removed only after create succeeds; if create throws, the component stays in
                    // the set and the error is wrapped.
                    inProcess.remove(component);
                    mInitialized.put(component, result);
                } catch (Throwable throwable) {
                    throw new InitializationException(throwable);
                }
            } else {
                // An already created component returns its cached object without being constructed
                // again.
                result = mInitialized.get(component);
            }
            return result;
        } finally {
            // Runs on every exit, including when an exception is thrown.
            Trace.endSection();
        }
    }
}
