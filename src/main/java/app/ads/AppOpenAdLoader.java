package app.ads;

/**
 * Singleton through AppOpenLoaderHolder. appOpenAd is null whenever no ad is held.
 */
public final class AppOpenAdLoader {
    public static final String TAG = ci.o.a(AppOpenAdLoader.class).getSimpleName();
    public f8.a_2 appOpenAd;
    public AppOpenListener listener;

    public interface AppOpenListener {
    }

    public static final class AppOpenLoaderHolder {
        public static final AppOpenAdLoader INSTANCE = new AppOpenAdLoader();
    }
}
