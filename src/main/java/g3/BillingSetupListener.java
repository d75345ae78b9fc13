/*
 * Restores the premium flag whenever the billing connection comes up. After an OK setup it asks
 * the connected client, asynchronously, for subscription purchases. In that callback, each
 * purchase that is both purchased and acknowledged turns premium on in one preferences file and
 * ads off in another. Nothing here ever writes premium false, so a flag set earlier stays set even
 * when no qualifying purchase comes back.
 */
package g3;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;

/**
 * MyApplication's billing connection: once connected it restores premium from the subscriptions the
 * store reports as bought and acknowledged, as PremiumActivity's acknowledge does after a purchase.
 */
public final class BillingSetupListener implements BillingClientStateListener {
    public final BillingClient billingClient;
    public final Context context;

    public BillingSetupListener(BillingClient billingClient, Context context) {
        this.billingClient = billingClient;
        this.context = context;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Any non-OK setup result ends here, leaving both preference files as they were.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            return;
        }
        QueryPurchasesParams params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build();
        billingClient.queryPurchasesAsync(params, (result, purchases) -> {
            for (Purchase purchase : purchases) {
                // A purchase that is pending, or purchased but not yet acknowledged, changes
                // nothing.
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && purchase.isAcknowledged()) {
                    SharedPreferences prefs = context.getSharedPreferences("shared_prefs_key", 0);
                    prefs.edit().putBoolean("prefs_premium_key", true).apply();
                    // This is a separate file with its own apply(), so the two writes are not
                    // committed together.
                    context.getSharedPreferences("Ads_Open", 0).edit().putBoolean("is_enable_ads", false).apply();
                }
            }
        });
    }

    /**
     * A disconnection is ignored and leaves the flags already written in place.
     */
    @Override
    public void onBillingServiceDisconnected() {
    }
}
