/*
 * Stores the received Boolean as the launcher activity's isStarted flag, which LauncherNavigator
 * reads to choose between MainActivity and a permission screen.
 */
package app.launcher;

import com.valledex.pdfreader.ui.component.splash.LauncherScreenActivity;

public final class LauncherReadyHandler extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final LauncherScreenActivity activity;

    @Override
    public final Object c(Object obj) {
        Boolean it = (Boolean) obj;
        ci.f_2.d("it", it);
        boolean booleanValue = it;
        LauncherScreenActivity launcherScreenActivity = this.activity;
        // Each call overwrites the previous value, so the last value set before navigation is the
        // one that counts.
        launcherScreenActivity.isStarted = booleanValue;
        return kotlin.Unit.INSTANCE;
    }

    public LauncherReadyHandler(LauncherScreenActivity activity) {
        super(1);
        this.activity = activity;
    }
}
