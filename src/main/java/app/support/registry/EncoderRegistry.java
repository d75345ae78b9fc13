/*
 * Groups decoder entries into lists under string keys and answers which target classes can be
 * produced from a given source class. getOrCreateList registers a key once, in the order keys are
 * first seen, and returns the stored list for callers to fill. getMatchingTypes walks the keys in
 * that same order. Both methods lock on the registry.
 */
package app.support.registry;

import com.bumptech.glide.load.ResourceDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class EncoderRegistry {
    public final HashMap handlersByType = new HashMap();
    /**
     * Holds the key order used by lookups; the contains check keeps each key in it only once.
     */
    public final ArrayList handlers = new ArrayList();

    public static final class RegistryEntry<T, R> {
        public final Class<R> targetClass;
        public final Class<T> sourceClass;
        public final ResourceDecoder<T, R> encoder;

        public RegistryEntry(Class<T> sourceClass, Class<R> targetClass, ResourceDecoder<T, R> encoder) {
            this.sourceClass = sourceClass;
            this.targetClass = targetClass;
            this.encoder = encoder;
        }
    }

    public final synchronized List<RegistryEntry<?, ?>> getOrCreateList(String key) {
        List<RegistryEntry<?, ?>> list;
        if (!this.handlers.contains(key)) {
            this.handlers.add(key);
        }
        list = (List) this.handlersByType.get(key);
        if (list == null) {
            list = new ArrayList<>();
            this.handlersByType.put(key, list);
        }
        // The caller receives the stored list itself, so entries it adds are seen by later
        // lookups.
        return list;
    }

    public final synchronized ArrayList getMatchingTypes(Class requestedClass, Class requestedType) {
        RegistryEntry registryEntry;
        ArrayList matchingTypes = new ArrayList();
        Iterator it = this.handlers.iterator();
        while (it.hasNext()) {
            List list = (List) this.handlersByType.get((String) it.next());
            if (list != null) {
                Iterator it2 = list.iterator();
                while (it2.hasNext()) {
                    registryEntry = (RegistryEntry) it2.next();
                    // The source must accept the requested class and the target must fit the
                    // requested type. For example, an Object-to-String entry matches
                    // requestedClass InputStream with requestedType CharSequence.
                    if (registryEntry.sourceClass.isAssignableFrom(requestedClass) && requestedType.isAssignableFrom(registryEntry.targetClass)) {
                        // Each target class is reported once, in the order it is first found.
                        if (!matchingTypes.contains(registryEntry.targetClass)) {
                            matchingTypes.add(registryEntry.targetClass);
                        }
                    }
                }
            }
        }
        return matchingTypes;
    }
}
