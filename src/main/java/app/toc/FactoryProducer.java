/*
 * Supplies the ViewModelProvider.Factory used to create TocViewModel. invoke asks the owner
 * producer for the owner and uses that owner's default factory when it implements
 * HasDefaultViewModelProviderFactory; otherwise it falls back to the fragment's own default
 * factory. The fragment constructor passes it together with ViewModelStoreProducer, and both are
 * built around the same OwnerProducer.
 */
package app.toc;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FactoryProducer extends Lambda implements Function0 {
    public final Fragment $this_viewModels;
    public final Function0 $ownerProducer;

    public FactoryProducer(OwnerProducer ownerProducer, Fragment fragment) {
        super(0);
        this.$ownerProducer = ownerProducer;
        this.$this_viewModels = fragment;
    }

    @Override
    public final Object invoke() {
        Object obj = this.$ownerProducer.invoke();
        HasDefaultViewModelProviderFactory factoryOwner = null;
        boolean isFactoryOwner = obj instanceof HasDefaultViewModelProviderFactory;
        if (isFactoryOwner) {
            factoryOwner = (HasDefaultViewModelProviderFactory) obj;
        }
        ViewModelProvider.Factory factory = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;
        // Reached when the owner is not a factory owner or returned no factory.
        if (factory == null) {
            factory = this.$this_viewModels.getDefaultViewModelProviderFactory();
        }
        Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
        return factory;
    }
}
