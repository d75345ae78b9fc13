// Stand-in for Firebase Analytics (not on Maven Central): nothing is sent; every logged event is kept in
// memory, in order, so that a test can read it (getLoggedEvents / clearLoggedEvents are the stand-in's own).
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseAnalytics {
    private static final List<LoggedEvent> EVENTS = new ArrayList<>();
    private static FirebaseAnalytics instance;

    /**
     * The measurement client, under the field name the app's code calls it by:
     * {@code a.b(origin, name, params, false)} is logEvent's internal form.
     */
    public final EventRecorder a = new EventRecorder();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        a.b(null, name, params, false);
    }

    /** The events logged so far in this process, oldest first. */
    public static List<LoggedEvent> getLoggedEvents() {
        synchronized (EVENTS) {
            return Collections.unmodifiableList(new ArrayList<>(EVENTS));
        }
    }

    public static void clearLoggedEvents() {
        synchronized (EVENTS) {
            EVENTS.clear();
        }
    }

    public static final class EventRecorder {
        private EventRecorder() {
        }

        public void b(String origin, String name, Bundle params, boolean flag) {
            synchronized (EVENTS) {
                EVENTS.add(new LoggedEvent(name, params == null ? new Bundle() : new Bundle(params)));
            }
        }
    }

    public static final class LoggedEvent {
        public final String name;
        public final Bundle params;

        LoggedEvent(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }

        @Override
        public String toString() {
            return name + " " + params;
        }
    }
}
