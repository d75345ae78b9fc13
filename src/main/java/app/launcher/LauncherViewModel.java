/*
 * Holds two state holders for the launcher screen. Each is an e_2 built around a factory whose a()
 * returns a new u_2, and the matching Data field keeps the result of one a() call made during
 * construction. LoginTimeCounter reaches loginState through a() again.
 */
package app.launcher;

import android.app.Application;

import androidx.lifecycle.u_2;

import ci.f_2;

import rh.e_2;

public final class LauncherViewModel extends androidx.lifecycle.AndroidViewModel {
    public final e_2 loginState = new e_2<>(LoginStateFactory.INSTANCE);

    /**
     * This initializer must come after loginState because field initializers run top to bottom; in
     * the reverse order a() would be called on null.
     */
    public final u_2 loginStateData = (u_2) loginState.a();
    public final e_2 adState = new e_2<>(AdStateFactory.INSTANCE);

    public final u_2<Boolean> adStateData = (u_2) adState.a();

    public static final class LoginStateFactory extends kotlin.jvm.internal.Lambda implements bi.a_2 {
        public static final LoginStateFactory INSTANCE = new LoginStateFactory();
        public LoginStateFactory() {
            super(0);
        }

        @Override
        public final Object a() {
            return new u_2();
        }
    }

    public static final class AdStateFactory extends kotlin.jvm.internal.Lambda implements bi.a_2 {
        public static final AdStateFactory INSTANCE = new AdStateFactory();
        public AdStateFactory() {
            super(0);
        }

        @Override
        public final Object a() {
            return new u_2<Boolean>();
        }
    }

    public LauncherViewModel(Application application) {
        super(application);
        f_2.e("application", application);
    }
}
