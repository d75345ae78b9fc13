/*
 * Receives a Boolean result for SettingNewLanguageActivity and reads its value and the activity's
 * DEFAULT_POSITION constant. It then calls getClass on the activity and returns Unit, changing no
 * view or field.
 */
package app.language;

import bi.l_2;

import ci.f_2;
import kotlin.jvm.internal.Lambda;

import com.valledex.pdfreader.ui.component.splash.languagenew.SettingNewLanguageActivity;

public final class LanguageResultObserver extends Lambda implements l_2 {
    public final SettingNewLanguageActivity activity;

    public LanguageResultObserver(SettingNewLanguageActivity settingNewLanguageActivity) {
        super(1);
        this.activity = settingNewLanguageActivity;
    }

    @Override
    public final Object c(Object obj) {
        Boolean bool = (Boolean) obj;
        f_2.d("it", bool);
        // The value itself is not acted upon
        bool.booleanValue();
        int initMarker = SettingNewLanguageActivity.DEFAULT_POSITION;
        // getClass here throws a NullPointerException if the activity reference is null.
        this.activity.getClass();
        return kotlin.Unit.INSTANCE;
    }
}
