/*
 * Ties two view-model flows to the activity's lifecycle. observe runs repeatOnLifecycle(STARTED)
 * and launches one collector coroutine per flow, so both are cancelled on stop and started again
 * on each start. Result events hide the loading indicator, and errors also open an error dialog.
 * Ad events trigger an interstitial only when the event is Shown.
 */
package app.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import state.ResultEvent

object BaseLifecycleObserverJob {
    class AdsCollectorJob(private val activity: BaseActivity) {
        suspend fun collect() {
            val collector = AdsEventCollector(activity)
            activity.viewModel.ads.collect(collector)
        }

        class AdsEventCollector(private val activity: BaseActivity) : FlowCollector<AdsEvent> {
            override suspend fun emit(value: AdsEvent) {
                if (value is AdsEvent.Shown) {
                    // The second argument is null and the trailing callback is empty, so this
                    // collector does nothing more after the call.
                    ixvelio.app.remove.repository.AdsService.showInterstitialAd(
                        activity,
                        null,
                        {},
                    )
                }
            }
        }
    }

    class EventCollectorJob(private val activity: BaseActivity) {
        suspend fun collect() {
            val collector = EventCollector(activity)
            activity.viewModel.resultEventsFlow.collect(collector)
        }

        class EventCollector(private val activity: BaseActivity) : FlowCollector<ResultEvent> {
            override suspend fun emit(value: ResultEvent) {
                when (value) {
                    is ResultEvent.Error -> {
                        activity.hideLoading()
                        activity.showErrorDialog(value.source, value.message, DismissDialogAction(activity, value))
                    }
                    ResultEvent.Done -> activity.hideLoading()
                    else -> Unit
                }
            }
        }
    }

    suspend fun observe(activity: BaseActivity) {
        // repeatOnLifecycle suspends until the lifecycle is destroyed, so observe does not return
        // while the activity is alive.
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch { EventCollectorJob(activity).collect() }
            launch { AdsCollectorJob(activity).collect() }
        }
    }
}
