/*
 * Keeps one shared cache of Lottie compositions keyed by string, holding up to twenty entries.
 */
package app.cache;

import com.airbnb.lottie.LottieComposition;

public final class FileCache {
    public static final FileCache INSTANCE = new FileCache();
    public final androidx.collection.LruCache<String, LottieComposition> cache = new androidx.collection.LruCache<>(20);
}
