/*
 * Keeps one LoadPath for each combination of data, resource and transcode class, and serializes
 * writes on the map's own lock.
 */
package app.support.registry;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;
import com.bumptech.glide.util.MultiClassKey;
import androidx.collection.ArrayMap;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class LoaderRegistry {
    // Stored in place of a missing loader.
    public static final LoadPath<?, ?, ?> EMPTY_LOADER = new LoadPath(Object.class, Object.class, Object.class, Collections.singletonList(new DecodePath(Object.class, Object.class, Object.class, Collections.emptyList(), new UnitTranscoder(), null)), null);
    public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> entries = new ArrayMap<>();
    public final AtomicReference<MultiClassKey> currentKey = new AtomicReference<>();

    public LoaderRegistry() {
    }

    public final void register(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass, LoadPath<?, ?, ?> loader) {
        synchronized (this.entries) {
            ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> loaders = this.entries;
            MultiClassKey key = new MultiClassKey(dataClass, resourceClass, transcodeClass);
            // A null loader is stored as the shared EMPTY_LOADER, whose single DecodePath has no
            // decoders and a UnitTranscoder, so a registered triple never maps to null.
            if (loader == null) {
                loader = EMPTY_LOADER;
            }
            // Registering the same three classes again replaces the earlier path, because equal
            // MultiClassKeys occupy one slot.
            loaders.put(key, loader);
        }
    }
}
