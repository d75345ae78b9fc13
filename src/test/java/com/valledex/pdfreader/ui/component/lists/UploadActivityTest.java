/*
 * Checks the two entries of UploadActivity: each test builds a fresh activity, clicks one entry by
 * view id and compares the class of the started screen, the local device browser or the Google
 * Drive screen.
 */
package com.valledex.pdfreader.ui.component.lists;

import android.content.Intent;

import com.valledex.pdfreader.ui.component.browser.googledriver.GoogleDriverActivity;
import com.valledex.pdfreader.ui.component.browser.localdevice.LocalDeviceActivity;
import com.valledex.pdfreader.ui.component.upload.UploadActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.valledex.pdfreader.ui.component.lists.ListsTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** "Open a PDF from": this phone opens the local device browser, Google Drive the Drive screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AllFilesAccessEnvironment.class)
public class UploadActivityTest {
    @Before
    public void setUp() {
        ListsTestSupport.setUp();
    }

    @After
    public void tearDown() {
        ListsTestSupport.tearDown();
    }

    @Test
    public void thisPhoneOpensTheLocalBrowser() {
        assertEquals(LocalDeviceActivity.class.getName(), screenOpenedBy(R.id.tvOnThisPhone));
    }

    @Test
    public void googleDriveOpensTheDriveScreen() {
        assertEquals(GoogleDriverActivity.class.getName(), screenOpenedBy(R.id.tvGoogleDrive));
    }

    /**
     * Each call builds its own activity, so the queue of started intents holds only this click's
     * result, which is popped and reduced to its target class name.
     */
    private static String screenOpenedBy(int entry) {
        UploadActivity activity = Robolectric.buildActivity(UploadActivity.class, new Intent()).setup().get();
        activity.findViewById(entry).performClick();
        // Polls because the screen may start after other posted work; peek leaves the intent
        // queued for the read below.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }
}
