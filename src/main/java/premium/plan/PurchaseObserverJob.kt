/*
 * Shows a purchase-success dialog on the premium plan screen when the view model's purchases list
 * changes to a non-empty value. When a product is selected, it first logs an analytics event with
 * that product's id. distinctUntilChanged drops consecutive equal lists, so re-emitting the same
 * purchases does not reopen the dialog, and an empty list is ignored.
 */
package premium.plan

import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import ixvelio.app.remove.screen.premium.PremiumPlanActivity

object PurchaseObserverJob {
    class PurchaseResultCollector(private val activity: PremiumPlanActivity) : FlowCollector<List<*>> {
        override suspend fun emit(value: List<*>) {
            if (value.isNotEmpty()) {
                // With no selected product the analytics event is skipped, but the dialog still
                // shows.
                activity.adapter.selectedProduct?.let { product ->
                    val bundle = Bundle()
                    bundle.putAll(bundleOf("product_id" to product.productId))
                    Firebase.analytics.logEvent("POPUP_PURCHASED_SUCCESSFULLY", bundle)
                }
                
                activity.showResultDialog(
                    title = activity.getString(ixvelio.app.remove.R.string.popup_purchase_success_title),
                    description = activity.getString(ixvelio.app.remove.R.string.popup_purchase_success_body),
                    onDismissListener = PlanResultAction(activity)
                )
            }
        }
    }

    suspend fun observe(activity: PremiumPlanActivity) {
        // The purchases source goes through a library flow operator before it is collected
        activity.viewModel.purchases.distinctUntilChanged().collect(PurchaseResultCollector(activity))
    }
}
