/*
 * Sets the Dropbox screen's toolbar title to each string it receives. It throws a
 * NullPointerException after ci.f_2.h when the activity's binding is not yet set.
 */
package app.dropbox;

import com.valledex.pdfreader.ui.component.browser.dropbox.DropboxActivity;
import app.ui.binding.ToolbarRecyclerBinding;
import kotlin.Unit;

public final class TitleUpdateFunction extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final DropboxActivity activity;

    public TitleUpdateFunction(DropboxActivity dropboxActivity) {
        super(1);
        this.activity = dropboxActivity;
    }

    @Override // bi.l_2
    public final Object c(Object obj) {
        String str = (String) obj;
        ToolbarRecyclerBinding toolbarRecyclerBinding = this.activity.binding;
        if (toolbarRecyclerBinding != null) {
            // The string is passed as is, so a null value reaches setTitle unchanged.
            toolbarRecyclerBinding.toolbar.setTitle(str);
            return Unit.INSTANCE;
        }
        ci.f_2.h("binding");
        throw null;
    }
}
