package app.remove.splash

import android.app.Activity
import android.os.RemoteException
import androidx.lifecycle.viewModelScope
import ab.dq
import ab.j80
import ab.nr
import ab.s80
import ab.xz
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import app.billing.subscription.RemoteConfigRepository
import ads.k2_2
import ads.l2_2
import ads.n2_2
import ads.o2_2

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
        // A slow fetch is abandoned after ten seconds and splash continues with whatever config is
        // already held.
        withTimeoutOrNull(10_000L) { RemoteConfigRepository.instance.fetch() }

        val ctx = vm.context
        suspendCancellableCoroutine<Unit> { c ->
            val listener = MobileAdsInitListener(c)
            val sdk = o2_2.c()
            // The lock keeps two callers from both starting initialization; d marks initialization
            // in progress and e marks it finished.
            synchronized(sdk.b) {
                if (sdk.d) {
                    // Initialization is already running, so the listener is queued for its
                    // completion.
                    o2_2.c().a.add(listener)
                } else if (sdk.e) {
                    // Already initialized, so the listener is notified at once.
                    listener.a(sdk.b())
                } else {
                    sdk.d = true
                    o2_2.c().a.add(listener)

                    // Throwing here escapes the coroutine with d already set, so later callers
                    // only queue listeners.
                    if (ctx == null) {
                        throw IllegalArgumentException("Context cannot be null.")
                    }
                    try {
                        sdk.e(ctx)
                        sdk.c.x0(n2_2(sdk))
                        sdk.c.s0(xz())
                    } catch (e: RemoteException) {
                    }
                    dq.c(ctx)
                    var launched = false
                    // At most one path starts: the first background executor, else the second,
                    // else the calling thread.
                    if (nr.a.e() as Boolean && w9.p.d.c.a(dq.F7) as Boolean) {
                        s80.b("Initializing on bg thread")
                        j80.a.execute(k2_2(sdk, ctx, listener, 0))
                        launched = true
                    }
                    if (!launched && nr.b.e() as Boolean && w9.p.d.c.a(dq.F7) as Boolean) {
                        j80.b.execute(l2_2(sdk, ctx, listener, 0))
                        launched = true
                    }
                    if (!launched) {
                        s80.b("Initializing on calling thread")
                        sdk.d(ctx, null, listener)
                    }
                }
            }
        }

        // A second fetch is launched without waiting; splash does not depend on its result.
        if (RemoteConfigRepository.instance.isAdMobEnabled) {
            vm.viewModelScope.launch { RemoteConfigRepository.instance.fetch() }
        }

        vm.loadAndShowOpenAds(activity)

        // Loading flags flip only after the opening ad flow returns or times out.
        vm.isLoading.value = false
        vm.isLoaded.value = true
    }
}
