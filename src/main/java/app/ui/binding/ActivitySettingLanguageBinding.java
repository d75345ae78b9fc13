package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_setting_language that SettingLanguageActivity uses. The activity looks the views
 * up itself and hands them in.
 */
public final class ActivitySettingLanguageBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView rcvLanguage;
    public final Toolbar toolbar;

    public ActivitySettingLanguageBinding(ConstraintLayout root, RecyclerView rcvLanguage, Toolbar toolbar) {
        this.root = root;
        this.rcvLanguage = rcvLanguage;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
