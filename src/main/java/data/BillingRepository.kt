package data

import android.content.Context

/**
 * The billing repository that the app module binds, built from the application context; purchases
 * themselves go through SubscriptionRepository.
 */
class BillingRepository(val context: Context)
