/*
 * Observer of the loading value that shows or hides the activity's loadingView, but only while the
 * view model's isInitialized flag is false.
 */
package app.pickimage;

import bi.l_2;


import com.valledex.pdfreader.ui.component.pickimage.PickImageActivity;

import app.ui.binding.ActivityPickImageBinding;

public final class LoadingVisibilityListener extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements l_2<Object, kotlin.Unit> {
    public final PickImageActivity activity;

    public LoadingVisibilityListener(PickImageActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object c(Object p0) {
        Boolean status = (Boolean) p0;

        int i = PickImageActivity.DEFAULT_INDEX;
        PickImageActivity activity = this.activity;
        if (!activity.getViewModel().isInitialized) {
            ci.f_2.d("status", status);
            boolean booleanValue = status;
            ActivityPickImageBinding activityPickImageBinding = activity.binding;
            // Reaching here with no binding ends in a thrown exception.
            if (activityPickImageBinding == null) {
                ci.f_2.h("binding");
                throw null;
            }
            // 0 is View.VISIBLE and 8 is View.GONE, so a false status removes the view from
            // layout.
            activityPickImageBinding.loadingView.setVisibility(booleanValue ? 0 : 8);
        }
        return kotlin.Unit.INSTANCE;
    }
}
