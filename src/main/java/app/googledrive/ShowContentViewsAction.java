/*
 * Reveals the Drive content area. When invoked and the view model is not busy, it asks the
 * activity's view model to sync the account with an empty string argument. It then makes the
 * content layout and its header visible (0 is View.VISIBLE). The argument passed to c is ignored.
 */
package app.googledrive;

import com.valledex.pdfreader.ui.component.browser.googledriver.GoogleDriverActivity;

public final class ShowContentViewsAction extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final GoogleDriveViewModel viewModel;
    public final GoogleDriverActivity activity;

    @Override
    public final Object c(final Object list) {
        final GoogleDriveViewModel this_ = this.viewModel;
        if (!this_.isBusy) {
            int requestCode = GoogleDriverActivity.DEFAULT_REQUEST_CODE;
            final GoogleDriverActivity driverActivity = this.activity;
            driverActivity.getViewModel().syncAccount(driverActivity, "");
            driverActivity.binding.contentLayout.setVisibility(0);
            driverActivity.binding.contentHeader.setVisibility(0);
        }
        return kotlin.Unit.INSTANCE;
    }

    public ShowContentViewsAction(final GoogleDriverActivity activity, final GoogleDriveViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
        this.activity = activity;
    }
}
