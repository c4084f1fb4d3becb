/*
 * Describes one purchasable plan built from an optional PremiumPlan plus either Google Play
 * Billing ProductDetails or SkuDetails, and derives display values from them. Most getters read
 * the product first, then fall back to a key looked up in sku.b, and finally to "" or 0.
 * Subscription prices come from two phases: getFirstPricingPhase, the first phase of the first
 * offer, and getIntroPhase, the first paid phase of the offer that BestOfferFinder picks, computed
 * lazily once per plan. Plans whose product.d is "inapp" take separate paths in the price,
 * discount and formatting getters.
 */
package app.model;

import com.android.billingclient.api.SkuDetails;
import com.google.gson.Gson;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import ixvelio.app.remove.data.PremiumPlan;
import kotlin.text.StringsKt;
import kotlin.LazyKt;
import com.android.billingclient.api.ProductDetails;

public final class BillingPlan {
   public final PremiumPlan premiumPlan;
   public final ProductDetails product;
   public final SkuDetails sku;
   /**
    * Holds the BestOfferFinder result; Kotlin's default lazy computes it on the first getBestOffer
    * call and returns the same value afterwards.
    */
   public final Lazy bestOffer;

   /**
    * Bits 1, 2 and 4 null premiumPlan, product and sku. All three fields are set before the Lazy
    * is created, and the finder only reads this plan when it is evaluated.
    */
   public BillingPlan(PremiumPlan premiumPlan, ProductDetails product, SkuDetails sku, int mask) {
      PremiumPlan plan = (mask & 1) != 0 ? null : premiumPlan;
      ProductDetails productDetails = (mask & 2) != 0 ? null : product;
      SkuDetails skuDetails = (mask & 4) != 0 ? null : sku;
      this.premiumPlan = plan;
      this.product = productDetails;
      this.sku = skuDetails;
      this.bestOffer = LazyKt.lazy(new BestOfferFinder(this));
   }

   public final String getBillingPeriod() {
      ProductDetails.PricingPhase phase = this.getFirstPricingPhase();
      String skuPeriod = null;
      String period;
      // Uses the first phase's d; the SKU "subscriptionPeriod" is read only when there is no phase
      // or d is null, and "" ends the chain.
      if (phase != null) {
         period = phase.d;
      } else {
         period = null;
      }
      if (period == null) {
         SkuDetails sku = this.sku;
         if (sku != null) {
            skuPeriod = sku.b.optString("subscriptionPeriod");
         }
         if (skuPeriod == null) {
            period = "";
         } else {
            period = skuPeriod;
         }
      }
      return period;
   }

   public final long getPriceMicros() {
      ProductDetails.PricingPhase phase = this.getFirstPricingPhase();
      long priceMicros;
      // The first phase wins even when its price is 0; the SKU "price_amount_micros" is used only
      // when there is no first phase, and 0 when there is no sku either.
      if (phase != null) {
         priceMicros = phase.b;
      } else {
         SkuDetails sku = this.sku;
         priceMicros = sku != null ? sku.b.optLong("price_amount_micros") : 0L;
      }
      return priceMicros;
   }

   // First pricing phase of the product's first offer
   public final ProductDetails.PricingPhase getFirstPricingPhase() {
      ProductDetails product = this.product;
      ProductDetails.PricingPhase phase = null;
      List offers;
      ProductDetails.SubscriptionOfferDetails offer;
      if (product != null && (offers = product.h) != null) {
         offer = (ProductDetails.SubscriptionOfferDetails) CollectionsKt.firstOrNull(offers);
      } else {
         offer = null;
      }
      if (offer != null) {
         ProductDetails.PricingPhases phases = offer.b;
         if (phases != null) {
            List<ProductDetails.PricingPhase> phaseList = phases.a;
            if (phaseList != null) {
               // CollectionsKt.first throws NoSuchElementException on an empty phase list, whereas
               // an empty offer list just gives null through firstOrNull.
               phase = CollectionsKt.first(phaseList);
            }
         }
      }
      return phase;
   }

   public final ProductDetails.SubscriptionOfferDetails getBestOffer() {
      // Evaluates bestOffer on first use; null when the product has no offer with a positive
      // price.
      return (ProductDetails.SubscriptionOfferDetails) this.bestOffer.getValue();
   }

   public final int getDiscountPercent() {
      // Float percentage truncated toward zero. Regular 10000000 with intro 7500000 gives 25. A
      // zero regular price yields 0.
      long priceMicros = this.getPriceMicros();
      if (priceMicros == 0L) {
         return 0;
      }
      // For a SKU-only plan both getters read the same "price_amount_micros" key, so the
      // percentage is 0.
      return (int) ((float) (priceMicros - this.getIntroPriceMicros()) / priceMicros * 100);
   }

   public final String getFormattedPrice() {
      boolean inApp = this.isInAppProduct();
      String result = "";
      String formatted = null;
      // In-app branch: takes the one-time offer price from product.a() and inflates it by the
      // plan's discount before formatting.
      if (inApp) {
         ProductDetails product = this.product;
         ProductDetails.OneTimePurchaseOfferDetails offer;
         long priceMicros;
         // Without a one-time offer, both price and currency are missing, so the currency lookup
         // below fails and the method returns "".
         if (product != null && (offer = product.a()) != null) {
            priceMicros = offer.b;
         } else {
            priceMicros = 0L;
         }
         PremiumPlan plan = this.premiumPlan;
         String discount;
         Float parsedDiscount;
         float discountValue;
         // A missing or unparsable discount string counts as 0, so the price is shown unchanged.
         if (plan != null && (discount = plan.getDiscount()) != null
               && (parsedDiscount = StringsKt.toFloatOrNull(discount)) != null) {
            discountValue = parsedDiscount;
         } else {
            discountValue = 0.0F;
         }
         // Price before the plan's discount was applied
         Number fullPriceMicros = discountValue > 0.0F
               ? (Number) Float.valueOf(priceMicros / (1 - discountValue)) : Long.valueOf(priceMicros);
         ProductDetails currencySource = this.product;
         ProductDetails.OneTimePurchaseOfferDetails currencyOffer;
         String currencyCode;
         if (currencySource != null && (currencyOffer = currencySource.a()) != null) {
            currencyCode = currencyOffer.c;
         } else {
            currencyCode = null;
         }
         // A missing currency code becomes "", which Currency.getInstance rejects with an
         // exception; the catch below handles it and the method returns "".
         if (currencyCode == null) {
            currencyCode = "";
         }
         // Worked example: 4990000 micros with discount "0.5" gives 9980000, then 9.98 units,
         // which the zero-fraction formatter rounds to 10 in the locale's currency style.
         float price = fullPriceMicros.longValue() / 1E06F;
         try {
            NumberFormat currencyInstance = NumberFormat.getCurrencyInstance();
            currencyInstance.setMaximumFractionDigits(0);
            currencyInstance.setCurrency(Currency.getInstance(currencyCode));
            formatted = currencyInstance.format(Float.valueOf(price));
         } catch (Exception e) {
            // Logs the exception at priority 6, Android's error level, to every planted Timber
            // tree; formatted stays null.
            Objects.requireNonNull(Timber.Forest);
            Timber.Tree[] trees = Timber.forest().toArray(new Timber.Tree[0]);
            int count = trees.length;
            for (int i = 0; i < count; i++) {
               trees[i].log(6, e);
            }
         }
         if (formatted == null) {
            return result;
         }
      } else {
         // Subscription branch: returns the regular price string from the first phase, unlike
         // getPriceString, which reads the intro phase.
         ProductDetails.PricingPhase phase = this.getFirstPricingPhase();
         if (phase != null) {
            String phasePrice = phase.a;
            if (phasePrice != null) {
               return phasePrice;
            }
         }
         SkuDetails sku = this.sku;
         if (sku != null) {
            formatted = sku.b.optString("price");
         }
         if (formatted == null) {
            return result;
         }
      }
      result = formatted;
      return result;
   }

   /**
    * Unlike getFormattedPrice, the in-app branch returns product.a().a unchanged with no discount
    * inflation, and subscriptions use the intro phase before the SKU "price".
    */
   public final String getPriceString() {
      boolean inApp = this.isInAppProduct();
      String price = null;
      String phasePrice;
      if (inApp) {
         ProductDetails product = this.product;
         if (product != null) {
            ProductDetails.OneTimePurchaseOfferDetails offer = product.a();
            if (offer != null) {
               price = offer.a;
            }
         }
         // A missing one-time offer or price string gives "".
         if (price == null) {
            return "";
         }
      } else {
         ProductDetails.PricingPhase phase = this.getIntroPhase();
         if (phase != null) {
            phasePrice = phase.a;
            if (phasePrice != null) {
               return phasePrice;
            }
         }
         SkuDetails sku = this.sku;
         if (sku != null) {
            price = sku.b.optString("price");
         }
         if (price == null) {
            return "";
         }
      }
      phasePrice = price;
      return phasePrice;
   }

   public final String getFreeTrialPeriod() {
      ProductDetails product = this.product;
      String period = null;
      if (product != null) {
         // With a product, only the best offer's free phase supplies the period; the SKU is not
         // consulted even if no free phase is found.
         ProductDetails.SubscriptionOfferDetails offer = this.getBestOffer();
         ProductDetails.PricingPhases phases;
         List<ProductDetails.PricingPhase> phaseList;
         ProductDetails.PricingPhase freePhase;
         if (offer != null && (phases = offer.b) != null && (phaseList = phases.a) != null) {
            freePhase = null;
            for (ProductDetails.PricingPhase phase : phaseList) {
               // The first phase priced 0 wins; later free phases are ignored.
               if (phase.b == 0L) {
                  freePhase = phase;
                  break;
               }
            }
         } else {
            freePhase = null;
         }
         if (freePhase != null) {
            period = freePhase.d;
         }
         if (period != null) {
            return period;
         }
      } else {
         SkuDetails sku = this.sku;
         if (sku != null) {
            period = sku.b.optString("freeTrialPeriod");
         }
         if (period != null) {
            return period;
         }
      }
      return "";
   }

   public final String getTitle() {
      ProductDetails product = this.product;
      String name = null;
      String title;
      if (product != null) {
         title = product.f;
      } else {
         title = null;
      }
      // product.f wins when present; the SKU is read only when there is no product or f is null.
      if (title == null) {
         SkuDetails sku = this.sku;
         if (sku != null) {
            try {
               // Parses sku.a as a string map and prefers its "name" entry; a missing entry or any
               // parse exception falls back to the SKU "title".
               Object parsed = new Gson().fromJson(sku.a, new StringMapTypeToken().getType());
               Intrinsics.checkNotNullExpressionValue(parsed, "Gson().fromJson(\n       \u2026() {}.type,\n            )");
               Object jsonName = ((Map) parsed).get("name");
               if (jsonName == null || (name = jsonName.toString()) == null) {
                  // A "name" value that is present but not a string is used through its toString.
                  name = sku.b.optString("title");
                  Intrinsics.checkNotNullExpressionValue(name, "title");
               }
            } catch (Exception e) {
               name = sku.b.optString("title");
               Intrinsics.checkNotNullExpressionValue(name, "{\n            title\n        }");
            }
         }
         if (name == null) {
            title = "";
         } else {
            title = name;
         }
      }
      return title;
   }

   public final int getIntroPriceCycles() {
      ProductDetails.PricingPhase phase = this.getIntroPhase();
      int cycles;
      if (phase != null) {
         // Takes the cycle count from the intro phase's e; without an intro phase it uses the SKU
         // "introductoryPriceCycles", else 0.
         cycles = phase.e;
      } else {
         SkuDetails sku = this.sku;
         cycles = sku != null ? sku.b.optInt("introductoryPriceCycles") : 0;
      }
      return cycles;
   }

   public final String getIntroPeriod() {
      ProductDetails.PricingPhase phase = this.getIntroPhase();
      String skuPeriod = null;
      String period;
      if (phase != null) {
         period = phase.d;
      } else {
         period = null;
      }
      if (period == null) {
         SkuDetails sku = this.sku;
         if (sku != null) {
            // Same "subscriptionPeriod" key as getBillingPeriod, so SKU-only plans report equal
            // intro and billing periods.
            skuPeriod = sku.b.optString("subscriptionPeriod");
         }
         if (skuPeriod == null) {
            period = "";
         } else {
            period = skuPeriod;
         }
      }
      return period;
   }

   public final long getIntroPriceMicros() {
      ProductDetails.PricingPhase phase = this.getIntroPhase();
      long priceMicros;
      if (phase != null) {
         priceMicros = phase.b;
      } else {
         SkuDetails sku = this.sku;
         // Same SKU key as getPriceMicros, so a SKU-only plan has equal intro and regular prices.
         priceMicros = sku != null ? sku.b.optLong("price_amount_micros") : 0L;
      }
      return priceMicros;
   }

   // First paid pricing phase of the best offer
   public final ProductDetails.PricingPhase getIntroPhase() {
      ProductDetails.SubscriptionOfferDetails offer = this.getBestOffer();
      if (offer != null) {
         ProductDetails.PricingPhases phases = offer.b;
         if (phases != null) {
            List<ProductDetails.PricingPhase> phaseList = phases.a;
            if (phaseList != null) {
               for (ProductDetails.PricingPhase phase : phaseList) {
                  // Only positive prices qualify, so an offer whose phases are all 0 yields null.
                  if (phase.b > 0L) {
                     return phase;
                  }
               }
               return null;
            }
         }
      }
      return null;
   }

   public final String getProductId() {
      ProductDetails product = this.product;
      String skuId = null;
      String productId;
      if (product != null) {
         // product.c first, then sku.a(), then "".
         productId = product.c;
      } else {
         productId = null;
      }
      if (productId == null) {
         SkuDetails sku = this.sku;
         if (sku != null) {
            skuId = sku.a();
         }
         if (skuId == null) {
            productId = "";
         } else {
            productId = skuId;
         }
      }
      return productId;
   }

   public final boolean hasDiscount() {
      boolean inApp = this.isInAppProduct();
      // In-app plans count any non-empty PremiumPlan discount string, without parsing it;
      // subscriptions need a product and an intro price that differs from the regular one;
      // SKU-only plans return false.
      if (inApp) {
         PremiumPlan plan = this.premiumPlan;
         CharSequence discount;
         if (plan != null) {
            discount = plan.getDiscount();
         } else {
            discount = null;
         }
         if (discount != null && discount.length() != 0) {
            return true;
         }
      } else if (this.product != null && this.getIntroPriceMicros() != this.getPriceMicros()) {
         return true;
      }
      return false;
   }

   public final boolean hasFreeTrial() {
      ProductDetails.SubscriptionOfferDetails offer = this.getBestOffer();
      if (offer != null) {
         ProductDetails.PricingPhases phases = offer.b;
         if (phases != null) {
            List<ProductDetails.PricingPhase> phaseList = phases.a;
            if (phaseList != null) {
               if (phaseList.isEmpty()) {
                  return false;
               }
               // The loop returns true at the first phase priced 0. A best offer with a phase list
               // but no free phase returns false without consulting the SKU; only a missing offer
               // or phase list falls through to the SKU "freeTrialPeriod".
               Iterator<ProductDetails.PricingPhase> iterator = phaseList.iterator();
               do {
                  if (!iterator.hasNext()) {
                     return false;
                  }
               } while (iterator.next().b != 0L);
               return true;
            }
         }
      }
      SkuDetails sku = this.sku;
      String trialPeriod;
      if (sku != null) {
         trialPeriod = sku.b.optString("freeTrialPeriod");
      } else {
         trialPeriod = null;
      }
      // An empty "freeTrialPeriod" string counts as no trial.
      if (trialPeriod != null && trialPeriod.length() != 0) {
         return true;
      }
      return false;
   }

   public final boolean isInAppProduct() {
      ProductDetails product = this.product;
      // False when product is null, so SKU-only plans always take the subscription paths.
      return Intrinsics.areEqual(product != null ? product.d : null, "inapp");
   }

   public BillingPlan() {
      // Mask 7 nulls all three sources, so the getters return "", 0, false or null.
      this(null, null, null, 7);
   }

   public BillingPlan(PremiumPlan premiumPlan, ProductDetails product, SkuDetails sku) {
      // Mask 0 keeps all three arguments.
      this(premiumPlan, product, sku, 0);
   }

   // A plan from product details alone (mask 5 nulls premiumPlan and sku).
   public BillingPlan(ProductDetails product) {
      this(null, product, null, 5);
   }

   // A plan from legacy SKU details alone (mask 3 nulls premiumPlan and product).
   public BillingPlan(SkuDetails sku) {
      this(null, null, sku, 3);
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof BillingPlan)) {
         return false;
      }
      BillingPlan other = (BillingPlan) o;
      // bestOffer is not compared; it is derived from product, which is compared.
      if (!Intrinsics.areEqual(this.premiumPlan, other.premiumPlan)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.product, other.product)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.sku, other.sku)) {
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      // Combines the same three fields as equals with the 31 multiplier, using 0 for null.
      PremiumPlan plan = this.premiumPlan;
      int result = (plan == null ? 0 : plan.hashCode()) * 31;
      ProductDetails product = this.product;
      result = (result + (product == null ? 0 : product.hashCode())) * 31;
      SkuDetails sku = this.sku;
      return result + (sku != null ? sku.hashCode() : 0);
   }

   @Override
   public String toString() {
      return "BillingPlan(premiumPlan=" + this.premiumPlan + ", product=" + this.product + ", sku=" + this.sku + ')';
   }
}
