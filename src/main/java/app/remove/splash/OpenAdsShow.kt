/*
 * Suspends the caller until an app-open interstitial is ready. When AdsService holds none, it
 * requests one and resumes from the load callback; otherwise it resumes at once.
 */
package app.remove.splash

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import ixvelio.app.remove.repository.AdsService
import kotlin.coroutines.resume

// Loads the app-open interstitial unless one is already available.
class OpenAdsShow(private val vm: SplashScreenViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        syncVm(vm)
    }

    private suspend fun syncVm(vm: SplashScreenViewModel) {
        // SplashScreenViewModel wraps this in a 10-second withTimeoutOrNull, because nothing here
        // limits how long the callback takes.
        suspendCancellableCoroutine<Unit> { c ->
            val cb = { c.resume(Unit) }
            if (AdsService.interstitialAppOpen == null) {
                AdsService.loadInterstitialAd(AdsService.AdsPosition.APP_OPEN, cb)
            } else {
                cb()
            }
        }
    }
}
