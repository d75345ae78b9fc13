/*
 * Shows or hides the secondView layout of the all-files fragment from a Boolean: true makes it
 * VISIBLE (0), and false makes it GONE (8), which also frees its space in the layout.
 */
package app.pdf.main;

import android.widget.LinearLayout;

import app.ui.binding.SwitchRootBinding;

public final class VisibilityHandler extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final AllPdfFileFragment viewModel;

    public VisibilityHandler(AllPdfFileFragment allPdfFileFragment) {
        super(1);
        this.viewModel = allPdfFileFragment;
    }

    @Override
    public final Object c(Object obj) {
        Boolean isVisible = (Boolean) obj;
        SwitchRootBinding switchRootBinding = this.viewModel.binding;
        ci.f_2.b(switchRootBinding);
        LinearLayout linearLayout = (LinearLayout) switchRootBinding.secondView;
        ci.f_2.d("isVisible", isVisible);
        linearLayout.setVisibility(isVisible.booleanValue() ? 0 : 8);
        return kotlin.Unit.INSTANCE;
    }
}
