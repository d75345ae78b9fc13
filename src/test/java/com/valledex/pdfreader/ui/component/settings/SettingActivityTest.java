/*
 * Exercises the settings screen under Robolectric: its four switches and the preference keys they
 * write, the removal of stored last pages when remember-page is turned off, the theme dialog and
 * the AppCompat night mode, and what back does after a theme change. Database work goes through a
 * single-thread executor, so Room is opened and queried off the main thread while the test blocks
 * on each future. The preferences, the default night mode and the database singleton are static,
 * and tearDown resets them so each test starts from the same defaults.
 */
package com.valledex.pdfreader.ui.component.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valledex.pdfreader.data.source.local.PdfDatabase;
import com.valledex.pdfreader.ui.component.main.MainActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.imageio.AnalyticsHolder;
import app.pdf.list.BaseViewModel;
import app.pdf.model.LastPage;
import app.util.PrefsManager;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * One thread keeps the test's inserts and queries in order and off the main looper;
     * shutdownNow in tearDown stops any job still running.
     */
    private final ExecutorService db = Executors.newSingleThreadExecutor();
    /**
     * Kept so a test can reach the activity again after a dialog has closed.
     */
    private ActivityController<SettingActivity> controller;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        PrefsManager.init(app);
        AnalyticsHolder.firebaseAnalytics = FirebaseAnalytics.getInstance(app);
    }

    @After
    public void tearDown() {
        // The default night mode is static for the whole process; setting it back to follow-system
        // keeps a dark or light choice from reaching the next test.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        PrefsManager.sharedPreferences = null;
        db.shutdownNow();
        // Not closed: a background job of the test may still be opening it.
        PdfDatabase.INSTANCE = null;
    }

    private SettingActivity start() {
        controller = Robolectric.buildActivity(SettingActivity.class).setup();
        return controller.get();
    }

    @Test
    public void eachSwitchSetsItsKey() {
        SettingActivity activity = start();
        // The two arrays pair by index, so each switch id lines up with the key it writes.
        int[] switches = {R.id.switchStayAwake, R.id.switchRememberPage, R.id.switchFullScreen, R.id.switchPdfPreView};
        String[] keys = {"key_stay_awake", "key_remember_page", "key_full_screen", "key_shared_pref_pdf_preview"};
        for (int i = 0; i < switches.length; i++) {
            SwitchCompat view = activity.findViewById(switches[i]);
            // On fresh preferences each switch starts unchecked, so the first click turns it on.
            assertFalse(keys[i], view.isChecked());
            view.performClick();
            // Both reads pass the default opposite to the expected value, so each check passes
            // only if the click really wrote the key.
            assertTrue(keys[i], PrefsManager.getBoolean(keys[i], false));
            view.performClick();
            assertFalse(keys[i], PrefsManager.getBoolean(keys[i], true));
        }
    }

    @Test
    public void turningRememberPageOffDeletesTheLastPages() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Rows go in before the activity starts, through the executor, so Room is never touched on
        // the main thread.
        onDb(() -> {
            BaseViewModel.database(app).pdfDao().insertLastPage(new LastPage(0L, "/sdcard/a.pdf", 4));
            BaseViewModel.database(app).pdfDao().insertLastPage(new LastPage(0L, "/sdcard/b.pdf", 9));
            return null;
        });
        // Confirms the insert worked before any switch is clicked.
        assertNotNull(onDb(() -> BaseViewModel.database(app).pdfDao().getLastPage("/sdcard/a.pdf")));

        SettingActivity activity = start();
        SwitchCompat remember = activity.findViewById(R.id.switchRememberPage);
        // The switch starts off, so this first click turns remember-page on.
        remember.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Turning it on keeps the rows.
        assertNotNull(onDb(() -> BaseViewModel.database(app).pdfDao().getLastPage("/sdcard/a.pdf")));

        // The second click turns it off; the preference is written at once, while the rows are
        // checked by polling below.
        remember.performClick();
        assertFalse(PrefsManager.getBoolean("key_remember_page", true));
        boolean gone = false;
        // Polls up to 100 times with 20 ms sleeps, about 2 s in all, and idles the main looper
        // each round so any step posted there can run.
        for (int i = 0; i < 100 && !gone; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            gone = onDb(() -> BaseViewModel.database(app).pdfDao().getLastPage("/sdcard/a.pdf") == null
                    && BaseViewModel.database(app).pdfDao().getLastPage("/sdcard/b.pdf") == null);
            if (!gone) {
                Thread.sleep(20);
            }
        }
        assertTrue("every last-page row is deleted", gone);
    }

    @Test
    public void eachThemeChoiceSetsTheNightMode() {
        // The theme entry opens a dialog, and picking a radio button is expected to close it and
        // apply the matching night mode.
        start().findViewById(R.id.tvAppTheme).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.rbDarkMode).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals("key_dark_mode", PrefsManager.getString("key_app_theme", null));

        controller.get().findViewById(R.id.tvAppTheme).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rbLightMode).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertEquals("key_light_mode", PrefsManager.getString("key_app_theme", null));
    }

    @Test
    public void leavingWithTheDefaultThemeUnchangedJustCloses() {
        // Storing the default theme first means nothing changes on this screen, so back has
        // nothing to restart.
        PrefsManager.putString("key_app_theme", "key_default_mode");
        SettingActivity activity = start();
        activity.onBackPressed();
        // No activity was started, so back only finishes this screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingAfterAThemeChangeRestartsTheHomeScreen() {
        SettingActivity activity = start();
        activity.findViewById(R.id.tvAppTheme).performClick();
        // From light to the system's default (light here): the screen stays, the stored theme changed.
        ShadowDialog.getLatestDialog().findViewById(R.id.rbDefaultMode).performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
        assertEquals("key_default_mode", PrefsManager.getString("key_app_theme", null));

        // The stored theme now differs from the one the screen opened with, so back starts
        // MainActivity and then finishes.
        activity.onBackPressed();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /**
     * Blocks the test thread until the job ends on the database thread; an exception in the job
     * comes back wrapped in ExecutionException.
     */
    private <T> T onDb(Callable<T> work) throws Exception {
        return db.submit(work).get();
    }
}
