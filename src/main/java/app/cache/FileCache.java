package app.cache;

import app.animation2.AnimationComposition;

/**
 * INSTANCE is the single shared holder of the string-keyed composition cache.
 */
public final class FileCache {
    public static final FileCache INSTANCE = new FileCache();
    public final q.f_2<String, AnimationComposition> cache = new q.f_2<>(20);
}
