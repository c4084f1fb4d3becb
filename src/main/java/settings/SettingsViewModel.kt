/*
 * A settings view model that adds only the discount flow on top of BaseViewModel's shared
 * repositories.
 */
package settings

import android.content.Context
import apiclient.ApiService
import app.base.BaseViewModel
import app.billing.subscription.ImageStore
import ixvelio.app.remove.repository.SubscriptionRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * View model of the settings screen.
 */
class SettingsViewModel(
    imageStore: ImageStore,
    subscriptionRepository: SubscriptionRepository,
    context: Context,
    apiService: ApiService
) : BaseViewModel(imageStore, subscriptionRepository, context, apiService) {

    /**
     * The largest discount, in percent, among the billing plans; 0 when no premium plan is
     * configured. Each collection asks the repository, which waits for the plans to load.
     */
    val discount: Flow<Int> = flow {
        // Emits exactly one value per collector. flowOn runs the repository call on the IO
        // dispatcher while collection stays in the collector's own context.
        emit(subscriptionRepository.getDiscountPercent())
    }.flowOn(Dispatchers.IO)
}
