/*
 * Each call posts Boolean.TRUE to the LauncherViewModel login state and raises a stored launch
 * counter by one.
 */
package app.launcher;

import android.content.SharedPreferences;

import androidx.lifecycle.u_2;

import bi.l_2;

import kotlin.jvm.internal.Lambda;

public final class LoginTimeCounter extends Lambda implements l_2 {
    public final LauncherViewModel viewModel;

    @Override
    public final Object c(Object obj) {
        ((Boolean) obj).booleanValue();
        ((u_2) this.viewModel.loginState.a()).k(Boolean.TRUE);
        LauncherViewModel launcherViewModel = this.viewModel;
        SharedPreferences sharedPreferences = launcherViewModel.getApplication().getSharedPreferences("login_time_count", 0);
        // A missing key reads as 0, so the first call stores 1 and the third call stores 3.
        int count = sharedPreferences.getInt("login_time_count", 0) + 1;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("login_time_count", count);
        // apply writes in the background and reports no failure to the caller.
        editor.apply();
        return kotlin.Unit.INSTANCE;
    }

    public LoginTimeCounter(LauncherViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
