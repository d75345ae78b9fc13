/*
 * Shows or hides the activity's progressBar from a Boolean. True makes the bar visible. False
 * hides it and also finishes any pending ActionMode held in pendingCallback.
 */
package app.extracttext;

import app.ui.binding.FabRecyclerBinding;

import com.valledex.pdfreader.ui.component.pdftool.extracttext.ExtractTextActivity;

public final class ProgressVisibilityHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements bi.l_2<Object, kotlin.Unit> {
    public final ExtractTextActivity activity;

    public ProgressVisibilityHandler(ExtractTextActivity extractTextActivity) {
        super(1);
        this.activity = extractTextActivity;
    }

    @Override
    public final Object c(Object o) {
        Boolean status = (Boolean) o;
        ci.f_2.d("status", status);
        boolean booleanValue = status;
        ExtractTextActivity extractTextActivity = this.activity;
        // status is unboxed, so a null value fails before any view changes.
        if (booleanValue) {
            FabRecyclerBinding fabRecyclerBinding = extractTextActivity.binding;
            if (fabRecyclerBinding != null) {
                // Visibility 0 is View.VISIBLE and 8 is View.GONE, so a hidden bar takes no layout
                // space.
                fabRecyclerBinding.progressBar.setVisibility(0);
            } else {
                ci.f_2.h("binding");
                throw null;
            }
        } else {
            FabRecyclerBinding fabRecyclerBinding2 = extractTextActivity.binding;
            if (fabRecyclerBinding2 == null) {
                ci.f_2.h("binding");
                throw null;
            }
            fabRecyclerBinding2.progressBar.setVisibility(8);
            androidx.appcompat.view.ActionMode callback = extractTextActivity.pendingCallback;
            if (callback != null) {
                callback.finish();
            }
            // Clearing the field after finish means a second false does not finish the same
            // ActionMode twice.
            extractTextActivity.pendingCallback = null;
        }
        return kotlin.Unit.INSTANCE;
    }
}
