package premium.plan

import android.content.Context
import apiclient.ApiService
import app.base.BaseViewModel
import app.billing.subscription.ImageStore
import com.android.billingclient.api.Purchase
import ixvelio.app.remove.repository.SubscriptionRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * View model of the premium plan screen. Plan queries and the billing flow go through the
 * SubscriptionRepository it shares with BaseViewModel.
 */
class PremiumViewModel(
    imageStore: ImageStore,
    subscriptionRepository: SubscriptionRepository,
    context: Context,
    apiService: ApiService
) : BaseViewModel(imageStore, subscriptionRepository, context, apiService) {

    /**
     * The purchases billing reports, keeping only those in the PURCHASED state; pending or
     * unspecified purchases give an empty list.
     */
    val purchases: Flow<List<Purchase>> = subscriptionRepository.purchases.map { list ->
        list.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
    }
}
