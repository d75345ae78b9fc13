// Stand-in for Play Billing's ProductDetails (Play Billing is not on Maven Central). The offline store
// knows a product only by its id and type: it has one offer, with no price phases.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class ProductDetails {
    private final String productId;
    private final String productType;

    ProductDetails(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    /**
     * Returns the product id, unlike Play Billing, where getName and getTitle give the name and
     * title set for the product in the Play Console.
     */
    public String getName() {
        return productId;
    }

    /**
     * Also returns the product id here, where Play Billing gives the product's title.
     */
    public String getTitle() {
        return productId;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return BillingClient.ProductType.SUBS.equals(productType)
                ? Collections.singletonList(new SubscriptionOfferDetails(productId)) : null;
    }

    public static final class SubscriptionOfferDetails {
        private final String offerToken;

        SubscriptionOfferDetails(String productId) {
            // The offer token is built from the product id, unlike Play Billing, where Google Play
            // issues it.
            this.offerToken = "offline:" + productId;
        }

        public String getOfferToken() {
            return offerToken;
        }

        public PricingPhases getPricingPhases() {
            return new PricingPhases();
        }
    }

    public static final class PricingPhases {
        PricingPhases() {
        }

        /**
         * Always empty in this stub, so no price is ever shown; in Play Billing each subscription
         * offer has at least one pricing phase.
         */
        public List<PricingPhase> getPricingPhaseList() {
            return Collections.emptyList();
        }
    }

    public static final class PricingPhase {
        private PricingPhase() {
        }

        public String getFormattedPrice() {
            return "";
        }

        public long getPriceAmountMicros() {
            return 0L;
        }

        public String getPriceCurrencyCode() {
            return "";
        }

        public String getBillingPeriod() {
            return "";
        }
    }

    @Override
    public String toString() {
        return "ProductDetails{productId='" + productId + "', productType='" + productType + "'}";
    }
}
