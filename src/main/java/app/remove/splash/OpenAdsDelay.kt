package app.remove.splash

import kotlinx.coroutines.CoroutineScope

// Waits until the ads service reports that loading has finished.
class OpenAdsDelay(private val vm: SplashScreenViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        syncVm(vm)
    }

    private suspend fun syncVm(vm: SplashScreenViewModel) {
        // Suspends until the app-open ad load callback fires; no timeout here, callers bound it.
        vm.awaitAdsLoaded()
    }
}
