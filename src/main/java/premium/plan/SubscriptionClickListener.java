/*
 * Click listener that passes its stored plan to the stored onSelected.b. In SubscriptionAdapter
 * this is a ProductSelectedCallback, so each row reports the plan bound to it.
 */
package premium.plan;

import android.view.View;

import app.model.BillingPlan;

import bj.l_2;

public final class SubscriptionClickListener implements View.OnClickListener {
    public final l_2 onSelected;
    public final BillingPlan product;

    public SubscriptionClickListener(l_2 onSelected, BillingPlan product) {
        this.onSelected = onSelected;
        this.product = product;
    }

    @Override
    public final void onClick(View view) {
        this.onSelected.b(this.product);
    }
}
