/*
 * Finds the stored encoder for a resource class by scanning entries in insertion order while
 * holding the registry's lock.
 */
package app.support.registry;

import com.bumptech.glide.load.ResourceEncoder;

import java.util.ArrayList;
import java.util.Iterator;

public final class ResourceDecoderRegistry {
    public final ArrayList entries = new ArrayList();

    public static final class DecoderEntry<T> {
        public final Class<T> dataClass;
        public final ResourceEncoder<T> decoder;

        public DecoderEntry(Class<T> dataClass, ResourceEncoder<T> decoder) {
            this.dataClass = dataClass;
            this.decoder = decoder;
        }
    }

    public ResourceDecoderRegistry() {
    }

    public final synchronized <Z> ResourceEncoder<Z> getDecoder(Class<Z> resourceClass) {
        ResourceEncoder<Z> decoder;
        Iterator it = this.entries.iterator();
        while (true) {
            // An empty list or no match gives null. Otherwise the first assignable entry wins:
            // with entries Object then Bitmap, a Bitmap request gets the Object entry's encoder.
            if (!it.hasNext()) {
                decoder = null;
                break;
            }
            DecoderEntry entry = (DecoderEntry) it.next();
            if (entry.dataClass.isAssignableFrom(resourceClass)) {
                decoder = entry.decoder;
                break;
            }
        }
        return decoder;
    }
}
