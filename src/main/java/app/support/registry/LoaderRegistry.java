package app.support.registry;

import f5.k_2;
import f5.u_2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Maps a (data, resource, transcode) class triple to its loader.
 */
public final class LoaderRegistry {
    // Stored in place of a missing loader.
    public static final u_2<?, ?, ?> EMPTY_LOADER = new u_2(Object.class, Object.class, Object.class, Collections.singletonList(new k_2(Object.class, Object.class, Object.class, Collections.<Object>emptyList(), new qe.a_2(), null)), null);
    public final q.b_2<z5.k_2, u_2<?, ?, ?>> entries = new q.b_2<>();
    public final AtomicReference<z5.k_2> currentKey = new AtomicReference<>();

    public LoaderRegistry() {
    }

    public final void register(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass, u_2<?, ?, ?> loader) {
        // Locks on entries, so concurrent register calls don't interleave.
        synchronized (this.entries) {
            q.b_2<z5.k_2, u_2<?, ?, ?>> loaders = this.entries;
            z5.k_2 key = new z5.k_2(dataClass, resourceClass, transcodeClass);
            // A null loader is stored as EMPTY_LOADER, so entries never holds a null value.
            if (loader == null) {
                loader = EMPTY_LOADER;
            }
            loaders.put(key, loader);
        }
    }
}
