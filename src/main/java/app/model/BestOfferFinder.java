/*
 * Zero-argument Kotlin function that BillingPlan wraps in a Lazy to pick one subscription offer
 * from its product. invoke narrows the elements of plan.product.h to a candidate list by applying
 * tag filters on their c field, one tier at a time. It then scans every pricing phase of every
 * candidate for the lowest positive price and returns that phase's offer, or null.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import lists.ImmutableLists;
import com.android.billingclient.api.ProductDetails;

/**
 * Lazily resolves the best offer of the plan's product. Candidates are, in order of priority:
 * 1. Offers tagged "newuser"
 * 2. Offers tagged "upgrade"
 * 3. Offers tagged "default"
 * 4. The first offer
 * Among the candidates, the offer holding the lowest positive phase price wins.
 */
public final class BestOfferFinder extends Lambda implements Function0 {
    /**
     * Each tier reads product through this plan again rather than caching it; the plan's fields
     * are final, so every read sees the same product.
     */
    public final BillingPlan billingPlan;

    @Override
    public Object invoke() {
        BillingPlan plan = this.billingPlan;
        ProductDetails product = plan.product;
        ProductDetails.SubscriptionOfferDetails bestOffer = null;
        List offers;
        // Labelled block: break selected skips the three lower tiers as soon as the newuser tier
        // finds a match, leaving offers as that match list.
        selected: {
            ArrayList matching;
            if (product != null) {
                Iterable allOffers = product.h;
                if (allOffers != null) {
                    matching = new ArrayList<>();
                    offers = matching;
                    for (Object offer : allOffers) {
                        if (((ProductDetails.SubscriptionOfferDetails) offer).c.contains("newuser")) {
                            matching.add(offer);
                        }
                    }
                    // An empty match list becomes null, and that is what sends control on to the
                    // next tier.
                    if (matching.isEmpty()) {
                        offers = null;
                    }
                    if (offers != null) {
                        break selected;
                    }
                }
            }
            ProductDetails upgradeSource = plan.product;
            if (upgradeSource != null) {
                Iterable allOffers = upgradeSource.h;
                if (allOffers != null) {
                    matching = new ArrayList<>();
                    offers = matching;
                    for (Object offer : allOffers) {
                        if (((ProductDetails.SubscriptionOfferDetails) offer).c.contains("upgrade")) {
                            matching.add(offer);
                        }
                    }
                    if (matching.isEmpty()) {
                        offers = null;
                    }
                } else {
                    offers = null;
                }
            } else {
                offers = null;
            }
            // Reached only when the upgrade tier found nothing, so upgrade matches outrank default
            // ones.
            if (offers == null) {
                ProductDetails defaultSource = plan.product;
                if (defaultSource != null) {
                    Iterable allOffers = defaultSource.h;
                    if (allOffers != null) {
                        matching = new ArrayList<>();
                        offers = matching;
                        for (Object offer : allOffers) {
                            if (((ProductDetails.SubscriptionOfferDetails) offer).c.contains("default")) {
                                matching.add(offer);
                            }
                        }
                        if (matching.isEmpty()) {
                            offers = null;
                        }
                    } else {
                        offers = null;
                    }
                } else {
                    offers = null;
                }
                if (offers == null) {
                    ProductDetails fallbackSource = plan.product;
                    List allOffers;
                    ProductDetails.SubscriptionOfferDetails firstOffer;
                    if (fallbackSource != null && (allOffers = fallbackSource.h) != null) {
                        firstOffer = (ProductDetails.SubscriptionOfferDetails) CollectionsKt.firstOrNull(allOffers);
                    } else {
                        firstOffer = null;
                    }
                    if (firstOffer != null) {
                        // The fallback wraps the first element alone, so the price scan below sees
                        // a single candidate.
                        offers = ImmutableLists.of(firstOffer);
                    } else {
                        offers = null;
                    }
                    if (offers == null) {
                        // With no product, no offers or an empty list, offers ends up empty, the
                        // scan is skipped and invoke returns null.
                        offers = CollectionsKt.emptyList();
                    }
                }
            }
        }
        if (!offers.isEmpty()) {
            long lowestPrice = Long.MAX_VALUE;
            for (ProductDetails.SubscriptionOfferDetails offer : (List<ProductDetails.SubscriptionOfferDetails>) offers) {
                for (ProductDetails.PricingPhase phase : offer.b.a) {
                    long price = phase.b;
                    // Free phases (price 0) are ignored
                    if (1L <= price && price < lowestPrice) {
                        bestOffer = offer;
                        lowestPrice = price;
                    }
                }
            }
        }
        return bestOffer;
    }

    public BestOfferFinder(BillingPlan billingPlan) {
        // Arity 0 for Kotlin's Lambda base, matching Function0.
        super(0);
        this.billingPlan = billingPlan;
    }
}
