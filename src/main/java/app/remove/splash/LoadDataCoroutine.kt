/*
 * Runs the splash loading sequence as a coroutine body. It marks the view model as loading, waits
 * for the remote config and the mobile ads SDK, and then runs the view model's app-open ad flow.
 * It sets isLoading and isLoaded only after loadAndShowOpenAds returns.
 */
package app.remove.splash

import android.app.Activity
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import app.billing.subscription.RemoteConfigRepository

/**
 * Splash loading: fetches the remote config, initializes the mobile ads SDK,
 * shows the opening ad and then flags loading as finished.
 */
class LoadDataCoroutine(
    private val vm: SplashScreenViewModel,
    private val activity: Activity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit = onRun(vm, activity)
    private suspend fun onRun(vm: SplashScreenViewModel, activity: Activity) {
        vm.isLoading.value = true
        // A fetch that takes longer than 10_000 ms is cancelled and gives null, which is ignored,
        // so loading goes on either way.
        withTimeoutOrNull(10_000L) { RemoteConfigRepository.instance.fetch() }

        val ctx = vm.context
        // Suspends until MobileAdsInitListener resumes c. This step has no timeout of its own.
        suspendCancellableCoroutine<Unit> { c ->
            val listener = MobileAdsInitListener(c)
            com.google.android.gms.ads.MobileAds.initialize(ctx, listener)
        }

        if (RemoteConfigRepository.instance.isAdMobEnabled) {
            // This second fetch is launched in viewModelScope and not awaited, so the ad flow
            // below starts without waiting for it.
            vm.viewModelScope.launch { RemoteConfigRepository.instance.fetch() }
        }

        vm.loadAndShowOpenAds(activity)

        vm.isLoading.value = false
        vm.isLoaded.value = true
    }
}
