/*
 * A no-argument function returning the fragment it was built with, so the factory and store
 * producers both treat that fragment as the owner.
 */
package app.toc;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerProducer extends Lambda implements Function0 {
    public final Fragment $this_viewModels;

    public OwnerProducer(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public final Object invoke() {
        return this.$this_viewModels;
    }
}
