/*
 * Records a tapped plan as the adapter's selection and rebinds every row so only the matching one
 * shows as selected. It then reports the plan with TRUE to the adapter's onSelected. b casts its
 * argument to BillingPlan first.
 */
package premium.plan;

import app.model.BillingPlan;

import bj.l_2;

import kotlin.jvm.internal.Lambda;

public final class ProductSelectedCallback extends Lambda implements l_2 {
    public final SubscriptionAdapter adapter;

    public ProductSelectedCallback(SubscriptionAdapter adapter) {
        super(1);
        this.adapter = adapter;
    }

    @Override
    public Object b(Object o) {
        onProductSelected((BillingPlan) o);
        return kotlin.Unit.INSTANCE;
    }

    public final void onProductSelected(BillingPlan billingPlan) {
        this.adapter.selectedProduct = billingPlan;
        this.adapter.notifyDataSetChanged();
        this.adapter.onSelected.m(billingPlan, Boolean.TRUE);
    }
}
