package g3;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

/**
 * The purchase listener of MyApplication's billing client. Purchases are made and acknowledged on
 * PremiumActivity's own client, so this one has nothing to do with an update.
 */
public final class PurchaseUpdateListener implements PurchasesUpdatedListener {
    public final int kind;

    public PurchaseUpdateListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
    }
}
