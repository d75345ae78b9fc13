/*
 * Reacts to a Boolean active flag by having MainActivity's view model create a notification
 * channel. This happens only when the flag is true and the main view model is not in selection
 * mode.
 */
package app.pdf.main;

import com.valledex.pdfreader.ui.component.main.MainActivity;

public final class AdsActiveHandler extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final MainActivity activity;
    public final MainViewModel viewModel;

    public AdsActiveHandler(MainViewModel mainViewModel, MainActivity mainActivity) {
        super(1);
        this.viewModel = mainViewModel;
        this.activity = mainActivity;
    }

    @Override
    public final Object c(Object obj) {
        Boolean bool = (Boolean) obj;
        if (!this.viewModel.isSelectionMode) {
            ci.f_2.d("isActive", bool);
            if (bool.booleanValue()) {
                int i = MainActivity.INITIAL_STATE;
                MainActivity mainActivity = this.activity;
                // The channel is requested through mainActivity.getViewModel(), while the
                // selection check above reads the viewModel passed to the constructor.
                mainActivity.getViewModel().createNotificationChannel(mainActivity);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
