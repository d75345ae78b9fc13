/*
 * Shows the activity's progress bar when it receives true and removes it from layout when it
 * receives false (visibility 0 is VISIBLE, 8 is GONE).
 */
package app.browser.localdevice;

import com.valledex.pdfreader.ui.component.browser.localdevice.LocalDeviceActivity;

import app.ui.binding.LocalDeviceBinding;

public final class ProgressVisibilityHandler extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final LocalDeviceActivity activity;

    public ProgressVisibilityHandler(LocalDeviceActivity localDeviceActivity) {
        super(1);
        this.activity = localDeviceActivity;
    }

    @Override
    public final Object c(Object obj) {
        Boolean bool = (Boolean) obj;
        ci.f_2.d("it", bool);
        boolean booleanValue = bool.booleanValue();
        LocalDeviceActivity localDeviceActivity = this.activity;
        if (booleanValue) {
            LocalDeviceBinding localDeviceBinding = localDeviceActivity.binding;
            // The binding must be set before this runs. If it is null, either branch ends in throw
            // null, which raises NullPointerException before any visibility changes.
            if (localDeviceBinding == null) {
                ci.f_2.h("binding");
                throw null;
            }
            localDeviceBinding.progressBar.setVisibility(0);
        } else {
            LocalDeviceBinding localDeviceBinding2 = localDeviceActivity.binding;
            if (localDeviceBinding2 == null) {
                ci.f_2.h("binding");
                throw null;
            }
            localDeviceBinding2.progressBar.setVisibility(8);
        }
        return kotlin.Unit.INSTANCE;
    }
}
