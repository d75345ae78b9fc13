package app.ui.click;

/**
 * Zero-argument function that returns the fragment it was built with. The fragment passes itself,
 * so its own store and factory supply its view model.
 */
public final class OwnerProvider extends kotlin.jvm.internal.Lambda implements bi.a_2 {

    public final androidx.fragment.app.Fragment fragment;

    @Override
    public final Object a() {
        return this.fragment;
    }

    public OwnerProvider(androidx.fragment.app.Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
