/*
 * Shows or hides the Dropbox screen's progress bar according to a Boolean. True sets visibility 0
 * (visible), and false sets 8 (gone). In both branches, a binding the activity has not set makes
 * the method call ci.f_2.h and throw a NullPointerException instead of returning.
 */
package app.dropbox;

import com.valledex.pdfreader.ui.component.browser.dropbox.DropboxActivity;
import app.ui.binding.ToolbarRecyclerBinding;
import kotlin.Unit;

public final class LoadingIndicatorFunction extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final DropboxActivity activity;

    public LoadingIndicatorFunction(DropboxActivity dropboxActivity) {
        super(1);
        this.activity = dropboxActivity;
    }

    @Override // bi.l_2
    public final Object c(Object obj) {
        Boolean bool = (Boolean) obj;
        ci.f_2.d("it", bool);
        if (bool.booleanValue()) {
            ToolbarRecyclerBinding toolbarRecyclerBinding = this.activity.binding;
            if (toolbarRecyclerBinding != null) {
                toolbarRecyclerBinding.progressBar.setVisibility(0);
                return Unit.INSTANCE;
            }
            ci.f_2.h("binding");
            throw null;
        }
        // False path: the bar is removed from layout rather than merely made invisible.
        ToolbarRecyclerBinding toolbarRecyclerBinding2 = this.activity.binding;
        if (toolbarRecyclerBinding2 != null) {
            toolbarRecyclerBinding2.progressBar.setVisibility(8);
            return Unit.INSTANCE;
        }
        ci.f_2.h("binding");
        throw null;
    }
}
