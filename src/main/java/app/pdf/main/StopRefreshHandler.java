/*
 * Stops the all-files pull-to-refresh spinner each time it is invoked by calling
 * setRefreshing(false) on the SwipeRefreshLayout held in the binding's fifthView; nothing here
 * ever turns the spinner on.
 */
package app.pdf.main;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.binding.SwitchRootBinding;

public final class StopRefreshHandler extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final AllPdfFileFragment viewModel;

    public StopRefreshHandler(AllPdfFileFragment allPdfFileFragment) {
        super(1);
        this.viewModel = allPdfFileFragment;
    }

    @Override
    public final Object c(Object obj) {
        Boolean it = (Boolean) obj;
        SwitchRootBinding switchRootBinding = this.viewModel.binding;
        ci.f_2.b(switchRootBinding);
        ((SwipeRefreshLayout) switchRootBinding.fifthView).setRefreshing(false);
        return kotlin.Unit.INSTANCE;
    }
}
