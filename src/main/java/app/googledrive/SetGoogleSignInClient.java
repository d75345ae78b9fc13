/*
 * Observer body that stores each sign-in client it receives in activity.googleSignInClient,
 * replacing any earlier one; SignInLauncher later reads that field to get the sign-in intent and
 * throws if it was never set.
 */
package app.googledrive;

import com.valledex.pdfreader.ui.component.browser.googledriver.GoogleDriverActivity;

public final class SetGoogleSignInClient extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final GoogleDriverActivity activity;

    @Override
    public final Object c(Object obj) {
        com.google.android.gms.auth.api.signin.GoogleSignInClient googleSignInClient = (com.google.android.gms.auth.api.signin.GoogleSignInClient) obj;
        ci.f_2.d("it", googleSignInClient);
        activity.googleSignInClient = googleSignInClient;
        return kotlin.Unit.INSTANCE;
    }

    public SetGoogleSignInClient(GoogleDriverActivity activity) {
        super(1);
        this.activity = activity;
    }
}
