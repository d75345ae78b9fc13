/*
 * Follows the path from the settings screen to the about screen. Clicking About must start
 * AboutActivity, and the recorded intent is then used to build that activity. The about screen is
 * checked for its version line and for a policy text that holds two link spans and uses
 * LinkMovementMethod, which makes the spans respond to taps.
 */
package com.valledex.pdfreader.ui.component.settings.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valledex.pdfreader.ui.component.settings.SettingActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.imageio.AnalyticsHolder;
import app.util.PrefsManager;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        PrefsManager.init(app);
        // Both statics are set before SettingActivity is built; tearDown nulls the preferences
        // reference again.
        AnalyticsHolder.firebaseAnalytics = FirebaseAnalytics.getInstance(app);
    }

    @After
    public void tearDown() {
        PrefsManager.sharedPreferences = null;
    }

    @Test
    public void settingsAboutOpensTheAboutScreenWithVersionAndPolicyLinks() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.tvAbout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric records started activities instead of launching them, so the intent is taken
        // from that record and built by hand below.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(AboutActivity.class.getName(), next.getComponent().getClassName());

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, next).setup().get();
        TextView version = about.findViewById(R.id.tvVersionApp);
        assertEquals("Version 1.0", version.getText().toString());
        TextView policy = about.findViewById(R.id.tvPolicy);
        // Spans are collected from 0 to the full text length, so a link anywhere in the text
        // counts toward the two.
        URLSpan[] links = ((Spanned) policy.getText()).getSpans(0, policy.getText().length(), URLSpan.class);
        assertEquals(2, links.length);
        assertTrue(policy.getMovementMethod() instanceof android.text.method.LinkMovementMethod);
    }
}
