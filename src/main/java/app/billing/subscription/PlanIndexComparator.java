/*
 * Ranks billing ProductDetails by where each product's productId first appears in the PremiumPlan
 * list held in $plans. Every call scans that list once for each argument and passes both indices
 * to Utils.compare.
 */
package app.billing.subscription;

import helpers.Utils;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import ixvelio.app.remove.data.PremiumPlan;

import com.android.billingclient.api.ProductDetails;

import kotlin.jvm.internal.Intrinsics;

// Orders products by the position of their plan in the list; products without a plan get -1.
public final class PlanIndexComparator<T> implements Comparator {
   /**
    * Stored by reference, and every element must be a PremiumPlan, or the casts in compare throw
    * ClassCastException.
    */
   public final List $plans;

   public PlanIndexComparator(List plans) {
      this.$plans = plans;
   }

   @Override
   public final int compare(Object first, Object second) {
      ProductDetails firstProduct = (ProductDetails)first;
      Iterator iterator = this.$plans.iterator();
      int index = 0;
      int firstIndex = 0;
      int secondIndex;

      // This is a linear search for the first argument, and it stops at the earliest match, so
      // duplicate ids resolve to the lower index. With plans [A, B, C] and productId C, firstIndex
      // ends at 2; an id missing from the list leaves it at -1.
      while(true) {
         boolean hasNext = iterator.hasNext();
         secondIndex = -1;
         if (!hasNext) {
            firstIndex = -1;
            break;
         }

         if (Intrinsics.areEqual(((PremiumPlan)iterator.next()).getProductId(), firstProduct.productId)) {
            break;
         }

         firstIndex++;
      }

      Integer boxedFirstIndex = firstIndex;
      ProductDetails secondProduct = (ProductDetails)second;

      for (PremiumPlan plan : (List<PremiumPlan>)this.$plans) {
         if (Intrinsics.areEqual(plan.getProductId(), secondProduct.productId)) {
            secondIndex = index;
            break;
         }

         index++;
      }

      return Utils.compare(boxedFirstIndex, secondIndex);
   }
}
