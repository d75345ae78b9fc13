package com.valledex.pdfreader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The start command (see README): runs the app under Robolectric from its launcher intent, or with
 * -Dpdf=path from a VIEW intent for that file, follows the screens it starts and prints the last.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        // Robolectric's Environment needs an external storage folder before the app asks about it.
        ShadowEnvironment.addExternalDir("sdcard");
        String pdf = System.getProperty("pdf", "");
        Activity reached = follow(pdf.isEmpty() ? launcherIntent() : viewIntent(new File(pdf)));
        System.out.println("Reached: " + describe(reached));
    }

    public static Intent launcherIntent() {
        Application app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /** The intent another app sends for a PDF, resolved through the manifest's intent filters. */
    public static Intent viewIntent(File pdf) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(pdf), "application/pdf");
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        return intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
    }

    /** Starts the intent's activity, then each activity that it starts in turn; returns the last. */
    public static Activity follow(Intent intent) throws Exception {
        Activity current = null;
        for (int hops = 0; intent != null && hops < 10; hops++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            current = Robolectric.buildActivity(type, intent).setup().get();
            intent = nextStarted(current, 10_000);
        }
        return current;
    }

    /** Runs the main looper (and its delayed tasks) until the activity starts another one, or the time is up. */
    public static Intent nextStarted(Activity activity, long millis) throws InterruptedException {
        long deadline = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                return next;
            }
            Thread.sleep(20);
        }
        return null;
    }

    static String describe(Activity activity) {
        String text = activity.getClass().getSimpleName();
        CharSequence title = activity.getTitle();
        text = title == null ? text : text + " (" + title + ")";
        // The viewer's page label ("n/N") once the file has loaded.
        android.view.View label = activity.findViewById(com.zenlavo.pdfviewer.freepdfreader.R.id.tvPdfPageNumbers);
        return label instanceof android.widget.TextView ? text + ", page " + ((android.widget.TextView) label).getText() : text;
    }
}
