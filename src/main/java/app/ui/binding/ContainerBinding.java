/*
 * Wraps an already built LinearLayout as a ViewBinding, so getRoot hands back exactly the layout
 * given to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ContainerBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    public ContainerBinding(LinearLayout rootView) {
        this.rootLayout = rootView;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
