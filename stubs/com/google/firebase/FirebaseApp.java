// Stand-in for Firebase's FirebaseApp (Firebase is not on Maven Central): holds the application context.
// Without an explicit initializeApp (Firebase's init provider is not declared), getInstance takes the
// running Application, and follows it when it changes (as between Robolectric tests).
package com.google.firebase;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;

    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new FirebaseApp(app != null ? app : context);
        }
        return instance;
    }

    public static synchronized FirebaseApp getInstance() {
        Application application = currentApplication();
        if (application != null && (instance == null || instance.applicationContext != application)) {
            instance = new FirebaseApp(application);
        }
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        }
        return instance;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    @SuppressLint("PrivateApi")
    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
