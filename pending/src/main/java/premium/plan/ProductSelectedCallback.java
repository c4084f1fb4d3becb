package premium.plan;

import app.model.BillingPlan;

import bj.l_2;

import cj.j_2;

public final class ProductSelectedCallback extends j_2 implements l_2 {
    public final SubscriptionAdapter adapter;

    public ProductSelectedCallback(SubscriptionAdapter adapter) {
        super(1);
        this.adapter = adapter;
    }

    @Override
    public Object b(Object o) {
        onProductSelected((BillingPlan) o);
        return pi.l_2.a;
    }

    /**
     * Stores the selection before redrawing every row, so each row recomputes its selected state,
     * then reports it with TRUE.
     */
    public final void onProductSelected(BillingPlan billingPlan) {
        this.adapter.selectedProduct = billingPlan;
        this.adapter.notifyDataSetChanged();
        this.adapter.onSelected.m(billingPlan, Boolean.TRUE);
    }
}
