package app.ui.click;

import androidx.lifecycle.ViewModelProvider;

/**
 * Supplies the factory used to create the view model. It takes the owner from ownerProvider and
 * uses its default factory if the owner implements HasDefaultViewModelProviderFactory. Otherwise,
 * or when that factory is null, it falls back to the fragment's own default factory. With
 * OwnerProvider returning the same fragment, both routes give that fragment's factory.
 */
public final class ViewModelFactoryProvider extends kotlin.jvm.internal.Lambda implements bi.a_2 {

    public final androidx.fragment.app.Fragment fragment;
    public final bi.a_2 ownerProvider;

    @Override
    public final Object a() {
        Object owner = this.ownerProvider.a();
        // The cast is guarded, so an owner without a default factory yields null here instead of
        // an exception.
        androidx.lifecycle.HasDefaultViewModelProviderFactory factoryOwner = owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? (androidx.lifecycle.HasDefaultViewModelProviderFactory) owner : null;
        ViewModelProvider.Factory defaultFactory = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;
        if (defaultFactory == null) {
            defaultFactory = this.fragment.getDefaultViewModelProviderFactory();
        }
        ci.f_2.d("(ownerProducer() as? Has\u2026tViewModelProviderFactory", defaultFactory);
        return defaultFactory;
    }

    public ViewModelFactoryProvider(OwnerProvider ownerProvider, androidx.fragment.app.Fragment fragment) {
        super(0);
        this.ownerProvider = ownerProvider;
        this.fragment = fragment;
    }
}
