/*
 * A suspend function object that calls refreshPurchases on the scope it is given, using the view
 * model's repository. The refresh therefore runs under whichever scope launched it and is
 * cancelled along with it.
 */
package premium.plan

import app.billing.subscription.refreshPurchases
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine body of the premium screen's "restore purchase" click. It asks billing again for
 * the subscription and in-app purchases and hands them to the SubscriptionRepository, which
 * acknowledges new ones and publishes the list, so PremiumViewModel.purchases emits it.
 *
 * The click listener builds it as RestorePurchaseAction(viewModel, null) and launches it on the
 * view model's scope; the second argument is the completion slot of a compiled suspend lambda and
 * is not used.
 */
class RestorePurchaseAction(
    private val viewModel: PremiumViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until refreshPurchases returns; an exception from it ends the launched
        // coroutine.
        scope.refreshPurchases(viewModel.subscriptionRepository)
    }
}
