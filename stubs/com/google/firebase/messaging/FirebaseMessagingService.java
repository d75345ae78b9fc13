// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (Firebase is not on Maven Central). No
// connection to FCM: the service runs with the message it is started with. Each start intent's extras
// become a RemoteMessage handed to onMessageReceived on a background thread (handleIntent runs it on the
// caller's thread); the service stops itself when its starts are handled.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FirebaseMessagingService extends Service {
    private ExecutorService executor;

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    /** Delivers one start intent: its extras as a message, or a "token" extra as a new token. */
    public void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String token = intent.getStringExtra("token");
        if ("com.google.firebase.messaging.NEW_TOKEN".equals(intent.getAction()) && token != null) {
            onNewToken(token);
        } else {
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        synchronized (this) {
            if (executor == null) {
                executor = Executors.newSingleThreadExecutor();
            }
        }
        executor.execute(() -> {
            try {
                handleIntent(intent);
            } finally {
                stopSelf(startId);
            }
        });
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        synchronized (this) {
            if (executor != null) {
                executor.shutdown();
            }
        }
        super.onDestroy();
    }
}
