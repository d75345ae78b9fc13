// Stand-in for UMP's ConsentForm (the consent SDK is not on Maven Central); only its dismissal listener.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
