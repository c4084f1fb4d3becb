package app.remove.splash

import kotlinx.coroutines.CoroutineScope

// Waits until the ads service reports that loading has finished.
class OpenAdsPause(private val vm: SplashScreenViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        syncVm(vm)
    }

    private suspend fun syncVm(vm: SplashScreenViewModel) {
        // Suspends until the app-open ad load callback fires; callers wrap this in a ten second
        // timeout.
        vm.awaitAdsLoaded()
    }
}
