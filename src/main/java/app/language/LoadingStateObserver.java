/*
 * Toggles SettingNewLanguageActivity's loading UI from a Boolean. The progress bar, animation
 * view, divider and title text in its LottieToolbarBinding all become GONE (8) on true and VISIBLE
 * (0) on false. The itemSelected menu item takes the opposite visibility. Both branches reread
 * activity.binding before touching each view and stop at the first null binding. The menu item
 * changes only when it exists and getIndexSelect() is not -1.
 */
package app.language;

import android.view.MenuItem;
import android.view.View;

import bi.l_2;

import ci.f_2;
import kotlin.jvm.internal.Lambda;

import com.valledex.pdfreader.ui.component.splash.languagenew.SettingNewLanguageActivity;

import app.ui.binding.LottieToolbarBinding;

/* On true hides the loading views and shows the menu item; on false does the reverse. */
public final class LoadingStateObserver extends Lambda implements l_2 {
    public final SettingNewLanguageActivity activity;

    public LoadingStateObserver(SettingNewLanguageActivity settingNewLanguageActivity) {
        super(1);
        this.activity = settingNewLanguageActivity;
    }

    @Override
    public final Object c(Object obj) {
        SettingNewLanguageActivity settingNewLanguageActivity;
        Boolean bool = (Boolean) obj;
        f_2.d("it", bool);
        // True ends loading. For example, with itemSelected present and getIndexSelect() returning
        // 2, all four views are hidden and the menu item is shown. With getIndexSelect() returning
        // -1, the views are hidden but the menu item keeps its current visibility.
        if (bool.booleanValue()) {
            LottieToolbarBinding lottieToolbarBinding = this.activity.binding;
            // binding must be set before any status arrives. A null binding makes f_2.h run and
            // the method throw, leaving any views already changed in their new state.
            if (lottieToolbarBinding == null) {
                f_2.h("binding");
                throw null;
            }
            View view = lottieToolbarBinding.progressBar;
            f_2.d("binding.progressLoad", view);
            view.setVisibility(8);
            LottieToolbarBinding lottieToolbarBinding2 = this.activity.binding;
            if (lottieToolbarBinding2 == null) {
                f_2.h("binding");
                throw null;
            }
            View animationView = lottieToolbarBinding2.animation;
            f_2.d("binding.animLoading", animationView);
            animationView.setVisibility(8);
            LottieToolbarBinding lottieToolbarBinding3 = this.activity.binding;
            if (lottieToolbarBinding3 == null) {
                f_2.h("binding");
                throw null;
            }
            View dividerView = lottieToolbarBinding3.divider;
            f_2.d("binding.viewShadow", dividerView);
            dividerView.setVisibility(8);
            LottieToolbarBinding lottieToolbarBinding4 = this.activity.binding;
            if (lottieToolbarBinding4 == null) {
                f_2.h("binding");
                throw null;
            }
            View titleView = lottieToolbarBinding4.titleText;
            f_2.d("binding.tvMessLoading", titleView);
            titleView.setVisibility(8);
            settingNewLanguageActivity = this.activity;
            MenuItem menuItem = settingNewLanguageActivity.itemSelected;
            if (menuItem != null && settingNewLanguageActivity.getIndexSelect() != -1) {
                menuItem.setVisible(true);
            }
        } else {
            // False restarts loading: the same four views come back. The menu item is hidden under
            // the same two conditions, so a visible item stays visible during loading only when
            // the index is -1.
            LottieToolbarBinding lottieToolbarBinding5 = this.activity.binding;
            if (lottieToolbarBinding5 == null) {
                f_2.h("binding");
                throw null;
            }
            View view2 = lottieToolbarBinding5.progressBar;
            f_2.d("binding.progressLoad", view2);
            view2.setVisibility(0);
            LottieToolbarBinding lottieToolbarBinding6 = this.activity.binding;
            if (lottieToolbarBinding6 == null) {
                f_2.h("binding");
                throw null;
            }
            View animationView2 = lottieToolbarBinding6.animation;
            f_2.d("binding.animLoading", animationView2);
            animationView2.setVisibility(0);
            LottieToolbarBinding lottieToolbarBinding7 = this.activity.binding;
            if (lottieToolbarBinding7 == null) {
                f_2.h("binding");
                throw null;
            }
            View dividerView2 = lottieToolbarBinding7.divider;
            f_2.d("binding.viewShadow", dividerView2);
            dividerView2.setVisibility(0);
            LottieToolbarBinding lottieToolbarBinding8 = this.activity.binding;
            if (lottieToolbarBinding8 == null) {
                f_2.h("binding");
                throw null;
            }
            View titleView2 = lottieToolbarBinding8.titleText;
            f_2.d("binding.tvMessLoading", titleView2);
            titleView2.setVisibility(0);
            settingNewLanguageActivity = this.activity;
            MenuItem menuItem2 = settingNewLanguageActivity.itemSelected;
            if (menuItem2 != null && settingNewLanguageActivity.getIndexSelect() != -1) {
                menuItem2.setVisible(false);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
