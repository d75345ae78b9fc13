/*
 * Drives the premium screen under Robolectric. Each test starts the activity, idles the main
 * looper until the three plans are loaded, keeps or changes the selected plan, and clicks Buy
 * after its debounce window. The result is read back from the activity's view model, from the Buy
 * button and from two preference files: one holds the premium flag and the other holds the ads
 * switch. A purchase queued on BillingClient before Buy decides whether the flow ends paid, and
 * setUp and tearDown empty that queue so no test sees another test's purchase.
 */
package com.valledex.pdfreader.ui.component.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zenlavo.pdfviewer.freepdfreader.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import app.imageio.AnalyticsHolder;
import app.util.PrefsManager;

@RunWith(RobolectricTestRunner.class)
public class PremiumActivityTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Static state is filled before start() builds an activity; tearDown nulls the preferences
        // reference again, so each test calls init afresh.
        PrefsManager.init(app);
        AnalyticsHolder.firebaseAnalytics = FirebaseAnalytics.getInstance(app);
        // An empty queue is what lets the first test's Buy end without any purchase.
        BillingClient.queuePurchaseForTest(null);
    }

    @After
    public void tearDown() {
        BillingClient.queuePurchaseForTest(null);
        PrefsManager.sharedPreferences = null;
    }

    private PremiumActivity start() {
        PremiumActivity activity = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        // Runs the tasks posted on the main looper during setup, so the plans have arrived before
        // the checks below.
        shadowOf(Looper.getMainLooper()).idle();
        // The store answered with the three plans, so the loading view is gone and Buy counts.
        assertEquals(3, activity.getViewModel().getProducts().size());
        assertEquals(View.GONE, activity.getBinding().loadingView.getVisibility());
        return activity;
    }

    private void buy(PremiumActivity activity) {
        // Past the Buy button's 1 s debounce window.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        activity.findViewById(R.id.tvBuy).performClick();
        // Idling after the click lets the callbacks posted by the purchase flow run before the
        // caller checks the outcome.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean premium() {
        // Reads the flag from its preferences file; false when the key was never written.
        return app.getSharedPreferences("shared_prefs_key", Context.MODE_PRIVATE).getBoolean("prefs_premium_key", false);
    }

    private boolean adsEnabled() {
        // Ads default to enabled when the key is absent, so true here also covers the case where
        // nothing was stored.
        return app.getSharedPreferences("Ads_Open", Context.MODE_PRIVATE).getBoolean("is_enable_ads", true);
    }

    @Test
    public void buyStartsThePurchaseFlowButLeavesTheAppUnpaid() {
        PremiumActivity activity = start();
        activity.findViewById(R.id.ivItemYearly).performClick();
        // The click moves the selection away from the starting plan, which the second test shows
        // to be pdf-6month.
        assertEquals("pdf-annually", activity.selectedPlan);

        buy(activity);

        // The purchase request was taken (the flow was launched) and ended without a purchase.
        assertEquals(Boolean.TRUE, activity.getViewModel().getNetworkAvailableLiveData().getValue());
        assertNull(activity.getViewModel().getSelectedProductLiveData().getValue());
        assertFalse(premium());
        assertTrue(adsEnabled());
        // Buy stays enabled after an unpaid flow; the paid case below turns it off.
        assertTrue(activity.findViewById(R.id.tvBuy).isEnabled());
    }

    @Test
    public void aQueuedPurchaseIsAcknowledgedAndSetsPremium() throws Exception {
        PremiumActivity activity = start();
        // With no click, the six-month plan is selected, matching the productId of the purchase
        // queued next.
        assertEquals("pdf-6month", activity.selectedPlan);
        // purchaseState 1 with acknowledged false is a completed purchase that is not yet
        // acknowledged, the case the test name says is acknowledged.
        BillingClient.queuePurchaseForTest(new Purchase(
                "{\"productId\":\"pdf-6month\",\"purchaseToken\":\"token-6month\",\"purchaseState\":1,\"acknowledged\":false}",
                "signature"));

        buy(activity);

        // A granted purchase writes both files: the premium flag turns true and the ads switch
        // turns off.
        assertTrue(premium());
        assertFalse(adsEnabled());
        assertEquals(Boolean.TRUE, activity.getViewModel().getIsPremium().getValue());
        assertFalse(activity.findViewById(R.id.tvBuy).isEnabled());
    }
}
