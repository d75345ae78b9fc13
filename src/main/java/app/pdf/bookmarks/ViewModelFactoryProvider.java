package app.pdf.bookmarks;

import androidx.fragment.app.p_2;
import androidx.lifecycle.m0_2;

import ci.g_2;

/**
 * Uses the owner's default factory when the owner is an androidx.lifecycle.g_2 and returns one.
 * Otherwise it falls back to the fragment's own q().
 */
public final class ViewModelFactoryProvider extends g_2 implements bi.a_2 {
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
            androidx.lifecycle.g_2 factoryOwner = invoke instanceof androidx.lifecycle.g_2 ? (androidx.lifecycle.g_2) invoke : null;
            m0_2.b_2 factory = factoryOwner != null ? factoryOwner.q() : null;
            // Fall back to the fragment's own default factory
            if (factory == null) {
                factory = this.fragment.q();
            }
            ci.f_2.d("(ownerProducer() as? Has\u2026tViewModelProviderFactory", factory);
            return factory;
        }
    }
