/*
 * Pairs a ConstraintLayout root with a single TextView. The caller passes in both, with no lookup
 * or check here, and getRoot returns that root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SimpleTextItemBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;
    public final TextView textView;

    public SimpleTextItemBinding(ConstraintLayout rootView, TextView textView) {
        this.rootLayout = rootView;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
