package app.pdf.bookmarks;

import androidx.fragment.app.p_2;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Lambda;

/**
 * Uses the owner's default factory when the owner is an androidx.lifecycle.HasDefaultViewModelProviderFactory and returns one.
 * Otherwise it falls back to the fragment's own q().
 */
public final class ViewModelFactoryProvider extends Lambda implements bi.a_2 {
        public final p_2 fragment;
        public final bi.a_2 ownerProducer;

        public ViewModelFactoryProvider(ViewModelOwnerProvider ownerProvider, p_2 fragment) {
            super(0);
            this.ownerProducer = ownerProvider;
            this.fragment = fragment;
        }

        @Override
        public final Object a() {
            bi.a_2 producer = this.ownerProducer;
            Object invoke = producer.a();
            androidx.lifecycle.HasDefaultViewModelProviderFactory factoryOwner = invoke instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? (androidx.lifecycle.HasDefaultViewModelProviderFactory) invoke : null;
            ViewModelProvider.Factory factory = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;
            // Fall back to the fragment's own default factory
            if (factory == null) {
                factory = this.fragment.getDefaultViewModelProviderFactory();
            }
            ci.f_2.d("(ownerProducer() as? Has\u2026tViewModelProviderFactory", factory);
            return factory;
        }
    }
