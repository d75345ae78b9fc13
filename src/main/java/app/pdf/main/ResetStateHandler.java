/*
 * On each value, scrolls RecentPdfFragment's list back to the top and clears the view model's
 * isPdfOpened flag; the Boolean payload is not read.
 */
package app.pdf.main;

import app.ui.binding.RecentFilesBinding;

public final class ResetStateHandler extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final RecentPdfFragment fragment;

    public ResetStateHandler(RecentPdfFragment recentPdfFragment) {
        super(1);
        this.fragment = recentPdfFragment;
    }

    @Override
    public final Object c(Object obj) {
        Boolean reset = (Boolean) obj;
        RecentPdfFragment recentPdfFragment = this.fragment;
        RecentFilesBinding recentFilesBinding = recentPdfFragment.binding;
        ci.f_2.b(recentFilesBinding);
        // Scrolling and clearing the flag happen in the same call, so isPdfOpened is false once
        // the list is back at its first item.
        recentFilesBinding.recyclerView.scrollToPosition(0);
        recentPdfFragment.getViewModel().isPdfOpened = false;
        return kotlin.Unit.INSTANCE;
    }
}
