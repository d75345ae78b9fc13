package app.selectfile;

/**
 * Creates a new, empty androidx.lifecycle.u_2 on each a() call; generateMissingThumbnails posts
 * thumbnail indices through indexLazy.
 */
public final class IndexLiveDataFactory extends kotlin.jvm.internal.Lambda implements bi.a_2 {
    public static final IndexLiveDataFactory INSTANCE = new IndexLiveDataFactory();

    public IndexLiveDataFactory() {
        super(0);
    }

    @Override
    public final Object a() {
        return new androidx.lifecycle.u_2<>();
    }
}
