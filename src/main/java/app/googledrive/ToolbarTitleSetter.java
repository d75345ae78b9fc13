/*
 * Observer body that sets each emitted string as the title of the activity's toolbar. It reads
 * activity.binding on every call and throws if it is still null. A value that is not a String
 * fails at the cast with ClassCastException.
 */
package app.googledrive;

import androidx.appcompat.widget.Toolbar;

import app.ui.binding.GoogleDriverBinding;
import com.valledex.pdfreader.ui.component.browser.googledriver.GoogleDriverActivity;

public final class ToolbarTitleSetter extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final GoogleDriverActivity activity;

    @Override
    public final Object c(Object obj) {
        String str;
        str = (String) obj;
        GoogleDriverBinding binding = activity.binding;
        if (binding == null) {
            ci.f_2.h("binding");
            throw null;
        }
        ((Toolbar) binding.toolbar).setTitle(str);
        return kotlin.Unit.INSTANCE;
    }

    public ToolbarTitleSetter(GoogleDriverActivity activity) {
        super(1);
        this.activity = activity;
    }
}
