package app.util;

import android.widget.Toast;

/** The toast shown last, so a new message replaces it instead of queueing behind it. */
public final class ToastUtils {
    public static Toast currentToast;

    private ToastUtils() {
    }
}
