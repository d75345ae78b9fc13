package auth;

import android.content.Intent;

/** A Drive request that needs the user's consent first: the intent that asks for it. */
public final class RecoverableAuthRequest {
    private final Intent intent;

    public RecoverableAuthRequest(Intent intent) {
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent;
    }
}
