/*
 * Connects the Mobile Ads initialization callback to a suspended coroutine: the completion
 * callback resumes the waiting continuation with Unit. The reported initialization status is not
 * examined, so any completion lets the splash continue.
 */
package app.remove.splash

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Resumes the splash loading once the Mobile Ads SDK reports its initialization complete.
 */
class MobileAdsInitListener(private val continuation: CancellableContinuation<Unit>) : OnInitializationCompleteListener {
    override fun onInitializationComplete(initializationStatus: InitializationStatus) {
        continuation.resume(Unit)
    }
}
