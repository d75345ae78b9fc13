// Stand-in for Play Billing's BillingClient (Play Billing is not on Maven Central). No Play Store: the
// connection always succeeds; the store knows every product asked for but sells nothing, so a purchase
// flow ends USER_CANCELED with no purchase, and a query reports no purchases. Only a test can put a
// purchase there, through queuePurchaseForTest (this stand-in's own; no setting reaches it). Callbacks run
// on the main looper.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BillingClient {
    private static final List<Purchase> OWNED = new ArrayList<>();

    BillingClient() {
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /**
     * For tests only: the purchase counts as owned from now on, so later queries report it and a purchase
     * flow for one of its products ends with it (OK). Null forgets every purchase queued so far.
     */
    public static void queuePurchaseForTest(Purchase purchase) {
        synchronized (OWNED) {
            if (purchase == null) {
                OWNED.clear();
            } else {
                OWNED.add(purchase);
            }
        }
    }

    public abstract void startConnection(BillingClientStateListener listener);

    public abstract void endConnection();

    public abstract boolean isReady();

    public abstract void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener);

    public abstract void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener);

    public abstract BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);

    public abstract void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener);

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Does nothing in this stub, whereas the library turns on pending-purchase support here.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new OfflineBillingClient(listener);
        }
    }

    /**
     * Only five of the library's response codes are defined here, with the library's values. The
     * library also has others, such as ERROR and ITEM_ALREADY_OWNED.
     */
    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {
        }
    }

    private static final class OfflineBillingClient extends BillingClient {
        private final Handler main = new Handler(Looper.getMainLooper());
        private final PurchasesUpdatedListener purchasesUpdatedListener;
        private volatile boolean ready;

        OfflineBillingClient(PurchasesUpdatedListener listener) {
            this.purchasesUpdatedListener = listener;
        }

        private static BillingResult result(int code, String message) {
            return new BillingResult(code, message);
        }

        @Override
        public void startConnection(BillingClientStateListener listener) {
            // Ready turns true at once, before the listener hears of it, whereas Play Billing
            // first connects to the Play Store in the background.
            ready = true;
            main.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
        }

        @Override
        public void endConnection() {
            ready = false;
        }

        @Override
        public boolean isReady() {
            return ready;
        }

        @Override
        public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
            if (!ready) {
                main.post(() -> listener.onQueryPurchasesResponse(
                        result(BillingResponseCode.SERVICE_DISCONNECTED, "Service disconnected."), Collections.emptyList()));
                return;
            }
            List<Purchase> owned;
            synchronized (OWNED) {
                owned = new ArrayList<>(OWNED);
            }
            main.post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), owned));
        }

        @Override
        public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
            List<ProductDetails> details = new ArrayList<>();
            for (QueryProductDetailsParams.Product product : params.getProductList()) {
                details.add(new ProductDetails(product.getProductId(), product.getProductType()));
            }
            int code = ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED;
            main.post(() -> listener.onProductDetailsResponse(result(code, ""), ready ? details : Collections.emptyList()));
        }

        @Override
        public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            if (!ready) {
                return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service disconnected.");
            }
            Purchase bought = null;
            synchronized (OWNED) {
                for (Purchase purchase : OWNED) {
                    for (BillingFlowParams.ProductDetailsParams wanted : params.getProductDetailsParamsList()) {
                        if (purchase.getProducts().contains(wanted.getProductDetails().getProductId())) {
                            bought = purchase;
                        }
                    }
                }
            }
            Purchase delivered = bought;
            main.post(() -> {
                if (delivered != null) {
                    purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.OK, ""),
                            Collections.singletonList(delivered));
                } else {
                    purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED, "User canceled."), null);
                }
            });
            return result(BillingResponseCode.OK, "");
        }

        @Override
        public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
            int code;
            if (!ready) {
                code = BillingResponseCode.SERVICE_DISCONNECTED;
            } else {
                code = BillingResponseCode.ITEM_NOT_OWNED;
                synchronized (OWNED) {
                    for (int i = 0; i < OWNED.size(); i++) {
                        if (OWNED.get(i).getPurchaseToken().equals(params.getPurchaseToken())) {
                            OWNED.set(i, OWNED.get(i).acknowledgedCopy());
                            code = BillingResponseCode.OK;
                        }
                    }
                }
            }
            int responseCode = code;
            main.post(() -> listener.onAcknowledgePurchaseResponse(result(responseCode, "")));
        }
    }
}
