/*
 * Holds the setting screen's views in final fields for direct access. The constructor only stores
 * the references it is given, with no lookup and no null check, so a missing view surfaces only
 * where its field is used. getRoot narrows ViewBinding's View return type to the ConstraintLayout
 * itself.
 */
package databinding;

import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_setting that SettingActivity keeps: the four switches, the toolbar and the three
 * tappable texts. The activity looks the views up itself and hands them in.
 */
public final class ActivitySettingBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final SwitchCompat switchFullScreen;
    public final SwitchCompat switchPdfPreView;
    public final SwitchCompat switchRememberPage;
    public final SwitchCompat switchStayAwake;
    public final Toolbar toolbar;
    public final TextView tvAbout;
    public final TextView tvAppTheme;
    public final TextView tvLanguage;

    /**
     * The arguments map one to one onto the fields of the same names. Swapping two views of one
     * type, such as two switches, still compiles but binds the wrong view.
     */
    public ActivitySettingBinding(ConstraintLayout root, SwitchCompat switchFullScreen, SwitchCompat switchPdfPreView,
            SwitchCompat switchRememberPage, SwitchCompat switchStayAwake, Toolbar toolbar, TextView tvAbout,
            TextView tvAppTheme, TextView tvLanguage) {
        this.root = root;
        this.switchFullScreen = switchFullScreen;
        this.switchPdfPreView = switchPdfPreView;
        this.switchRememberPage = switchRememberPage;
        this.switchStayAwake = switchStayAwake;
        this.toolbar = toolbar;
        this.tvAbout = tvAbout;
        this.tvAppTheme = tvAppTheme;
        this.tvLanguage = tvLanguage;
    }

    /**
     * Returns the stored root unchanged; callers pass it to setContentView.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
