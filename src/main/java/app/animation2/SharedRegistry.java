/*
 * Lazily creates one process-wide y2.c_2, built around a CallbackAdapter whose target is the
 * application context, using double-checked locking.
 */
package app.animation2;

import android.content.Context;

public final class SharedRegistry {
    public static volatile y2.c_2 instance;
    public static volatile y2.d_2 settings;

    public static y2.c_2 getInstance(Context context) {
        Context appContext = context.getApplicationContext();

        y2.c_2 result = instance;

        if (result == null) {
            // Re-reading inside the lock stops two threads that both saw null from creating two
            // instances.
            synchronized (y2.c_2.class) {
                result = instance;
                if (result == null) {
                    return instance  = new y2.c_2(0, new CallbackAdapter(appContext) );
                }
            }
        }

        return result;
    }
}
