// Stand-in for Play Billing's AcknowledgePurchaseResponseListener (Play Billing is not on Maven Central).
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
