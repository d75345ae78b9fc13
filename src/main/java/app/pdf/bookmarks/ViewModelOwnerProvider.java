/*
 * Zero-argument function returning the fragment it was built with; BookmarkFragment feeds it to
 * both the store and the factory providers as their owner.
 */
package app.pdf.bookmarks;

import androidx.fragment.app.p_2;

import kotlin.jvm.internal.Lambda;

public final class ViewModelOwnerProvider extends Lambda implements bi.a_2 {
    public final p_2 $this_viewModels;

    public ViewModelOwnerProvider(p_2 fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public final Object a() {
        return this.$this_viewModels;
    }
}
