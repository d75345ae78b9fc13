/*
 * Drives a first launch from screen to screen under Robolectric. Each screen is built from the
 * intent the previous one started, checked against the expected class, laid out and idled before
 * the test taps through it. The all-files app op starts denied and is granted only on the
 * permission screen.
 */
package com.valledex.pdfreader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valledex.pdfreader.ui.component.intro.IntroActivity;
import com.valledex.pdfreader.ui.component.main.MainActivity;
import com.valledex.pdfreader.ui.component.permission.PermissionActivity;
import com.valledex.pdfreader.ui.component.splash.language.SettingLanguageActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** From a fresh install through language, intro and permission to the home screen; a second start goes straight home. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.addExternalDir("sdcard");
        // Denied at first, so the permission screen is reached with access missing.
        allowAllFiles(false);
    }

    private void allowAllFiles(boolean allowed) {
        // MODE_ERRORED denies the op and MODE_ALLOWED grants it, for this app's uid and package.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode("android:manage_external_storage", Process.myUid(),
                app.getPackageName(), allowed ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    private static void idle() {
        // Robolectric keeps the main looper paused; this advances its clock 600 ms and runs what
        // is posted or delayed within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private static <T extends Activity> T start(Intent intent, Class<T> type) {
        // Fails with both class names if the flow reached another screen; a null intent throws
        // here instead.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        View decor = activity.getWindow().getDecorView();
        // Without a measure and layout pass the RecyclerView binds no rows, and
        // findViewHolderForAdapterPosition below would return null.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        idle();
        return activity;
    }

    @Test
    public void firstRunReachesHomeAndTheNextStartGoesStraightThere() throws Exception {
        Activity launcher = Robolectric.buildActivity(Class.forName(AppStart.launcherIntent().getComponent().getClassName()).asSubclass(Activity.class), AppStart.launcherIntent()).setup().get();
        SettingLanguageActivity language = start(AppStart.nextStarted(launcher, 10_000), SettingLanguageActivity.class);

        RecyclerView rows = language.findViewById(R.id.rcvLanguage);
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvNameLanguage).performClick();
        MenuItem done = shadowOf(language).getOptionsMenu().findItem(R.id.action_select);
        language.onOptionsItemSelected(done);
        IntroActivity intro = start(AppStart.nextStarted(language, 5_000), IntroActivity.class);

        Intent afterIntro = null;
        // Up to three taps on Next. The loop stops once the intro has started something; if it
        // never does, start fails on the null intent.
        for (int page = 0; page < 3 && afterIntro == null; page++) {
            intro.findViewById(R.id.tvNext).performClick();
            afterIntro = AppStart.nextStarted(intro, 1_000);
        }
        PermissionActivity permission = start(afterIntro, PermissionActivity.class);
        // Granted before the switch is clicked, so the screen's response to the click and the idle
        // after it see access allowed.
        allowAllFiles(true);
        permission.findViewById(R.id.permissionSwitch).performClick();
        idle();
        permission.findViewById(R.id.tvContinue).performClick();
        start(AppStart.nextStarted(permission, 5_000), MainActivity.class);

        // Runs in the same application, so what the first run stored is still there, and the
        // launcher must now end at MainActivity.
        assertEquals(MainActivity.class, AppStart.follow(AppStart.launcherIntent()).getClass());
    }
}
