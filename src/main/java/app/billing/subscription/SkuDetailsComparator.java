/*
 * Ranks legacy-style SkuDetails by matching getSku() against each PremiumPlan's product id, using
 * the same two-scan index lookup as the ProductDetails comparator. Each comparison walks $plans
 * twice, so sorting costs a list scan per comparison.
 */
package app.billing.subscription;

import helpers.Utils;

import com.android.billingclient.api.SkuDetails;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import ixvelio.app.remove.data.PremiumPlan;

import kotlin.jvm.internal.Intrinsics;

// Orders SKUs by the position of their plan in the list; SKUs without a plan get -1.
public final class SkuDetailsComparator<T> implements Comparator {
   public final List $plans;

   public SkuDetailsComparator(List plans) {
      this.$plans = plans;
   }

   @Override
   public final int compare(Object first, Object second) {
      SkuDetails firstDetails = (SkuDetails)first;
      Iterator iterator = this.$plans.iterator();
      int index = 0;
      int firstIndex = 0;
      int secondIndex;

      // secondIndex is set to -1 on every pass, so it already holds the not-found value when the
      // second loop begins. firstIndex counts skipped plans and stops at the first plan whose id
      // equals the SKU; Intrinsics.areEqual also treats two null ids as equal.
      while(true) {
         boolean hasNext = iterator.hasNext();
         secondIndex = -1;
         if (!hasNext) {
            firstIndex = -1;
            break;
         }

         if (Intrinsics.areEqual(((PremiumPlan)iterator.next()).getProductId(), firstDetails.getSku())) {
            break;
         }

         firstIndex++;
      }

      Integer boxedFirstIndex = firstIndex;
      SkuDetails secondDetails = (SkuDetails)second;

      // Each element is cast to PremiumPlan, and index counts the plans passed over until the
      // second SKU matches.
      for (PremiumPlan plan : (List<PremiumPlan>)this.$plans) {
         if (Intrinsics.areEqual(plan.getProductId(), secondDetails.getSku())) {
            secondIndex = index;
            break;
         }

         index++;
      }

      return Utils.compare(boxedFirstIndex, secondIndex);
   }
}
