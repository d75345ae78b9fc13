package app.ui.binding;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_about that AboutActivity uses: the toolbar, the app name, the policy text and the
 * version text. The activity looks the views up itself and hands them in.
 */
public final class AboutBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Toolbar toolbar;
    public final TextView appNameText;
    public final TextView policyText;
    public final TextView versionText;

    public AboutBinding(ConstraintLayout root, Toolbar toolbar, TextView appNameText, TextView policyText,
            TextView versionText) {
        this.root = root;
        this.toolbar = toolbar;
        this.appNameText = appNameText;
        this.policyText = policyText;
        this.versionText = versionText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
