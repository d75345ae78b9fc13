/*
 * Jumps the all-files RecyclerView, held in the binding's fourthView, to position 0 each time it
 * is invoked; scrollToPosition moves there without a scroll animation.
 */
package app.pdf.main;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.SwitchRootBinding;

public final class ScrollToTopHandler extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final AllPdfFileFragment viewModel;

    public ScrollToTopHandler(AllPdfFileFragment allPdfFileFragment) {
        super(1);
        this.viewModel = allPdfFileFragment;
    }

    @Override
    public final Object c(Object obj) {
        Boolean it = (Boolean) obj;
        SwitchRootBinding switchRootBinding = this.viewModel.binding;
        ci.f_2.b(switchRootBinding);
        ((RecyclerView) switchRootBinding.fourthView).scrollToPosition(0);
        return kotlin.Unit.INSTANCE;
    }
}
