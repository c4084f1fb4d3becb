// Stand-in for com.android.billingclient.api.BillingFlowParams as the copied billing code builds
// and reads it (v5.PurchaseFlowParams, fields written and read directly): the products (with
// offer token) or legacy SkuDetails a purchase flow is launched for, and the optional extras,
// which the app never sets.
package v5;

import java.util.ArrayList;
import java.util.List;

import billingutil.OfferIterable;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.SkuDetails;

public final class PurchaseFlowParams {
    public final List<SkuDetails> skuDetailsList;
    public final OfferIterable<ProductParams> productParams;
    public String accountId;
    public String obfuscatedProfileId;
    public boolean personalized;
    public boolean offerPersonalizedByDeveloper;
    /**
     * Always a fresh empty value, because this builder has no way to set one; BillingFlowParams
     * takes it from setSubscriptionUpdateParams.
     */
    public final SubscriptionUpdateParams subscriptionUpdateParams = new SubscriptionUpdateParams();

    private PurchaseFlowParams(Builder builder) {
        this.skuDetailsList = builder.skuDetailsList != null ? new ArrayList<>(builder.skuDetailsList) : new ArrayList<>();
        this.productParams = new OfferIterable<>(builder.productParamsList != null ? builder.productParamsList : new ArrayList<ProductParams>());
    }

    public static final class Builder {
        public ArrayList<ProductParams> productParamsList;
        public ArrayList<SkuDetails> skuDetailsList;

        public Builder() {
        }

        public PurchaseFlowParams build() {
            boolean hasProducts = productParamsList != null && !productParamsList.isEmpty();
            boolean hasSkus = skuDetailsList != null && !skuDetailsList.isEmpty();
            if (!hasProducts && !hasSkus) {
                throw new IllegalArgumentException("Details of the products must be provided.");
            }
            if (hasProducts && hasSkus) {
                throw new IllegalArgumentException("Set SkuDetails or ProductDetailsParams, not both.");
            }
            return new PurchaseFlowParams(this);
        }
    }

    /** BillingFlowParams.SubscriptionUpdateParams: no old purchase is replaced (mode 0). */
    public static final class SubscriptionUpdateParams {
        public int prorationMode;
        public String oldPurchaseToken;
    }

    /** BillingFlowParams.ProductDetailsParams: one product and the offer bought. */
    public static final class ProductParams {
        public final ProductDetails product;
        public final String offerToken;

        public ProductParams(Builder builder) {
            // Nothing checks that a product was set, unlike Play Billing's
            // ProductDetailsParams.Builder.build, which throws when ProductDetails is missing.
            this.product = builder.product;
            this.offerToken = builder.offerToken;
        }

        public static final class Builder {
            public ProductDetails product;
            public String offerToken;

            public Builder() {
            }
        }
    }
}
