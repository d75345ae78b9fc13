/*
 * Window helpers: setImmersiveWindow lays content out behind a transparent status bar with dark
 * icons, and getStatusBarHeight reads the platform status bar height in pixels.
 */
package app.util;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import ci.f_2;

import e.j_2;

public final class WindowUtils {

    public static void setImmersiveWindow(Window window) {
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The translucent status flag is cleared because setStatusBarColor has no effect while it
        // is set.
        layoutParams.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        window.setAttributes(layoutParams);

        // Transparent, so the content laid out behind the bar shows through.
        window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
    }

    public static int getStatusBarHeight(j_2 receiver) {
        f_2.e("<this>", receiver);
        try {
            int identifier =
                    receiver.getResources().getIdentifier("status_bar_height", "dimen", "android");
            // getIdentifier returns 0 when the name is unknown, giving 0 rather than the fallback;
            // the fallback applies only when a RuntimeException is thrown, where density 2.75
            // gives 2.75 * 24 = 66 px.
            return identifier > 0 ? receiver.getResources().getDimensionPixelSize(identifier) : 0;
        } catch (RuntimeException unused) {
            // falls back to the usual 24dp status bar
            return (int) (receiver.getResources().getDisplayMetrics().density * 24.0f);
        }
    }
}
