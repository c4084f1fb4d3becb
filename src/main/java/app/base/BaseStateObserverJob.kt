/*
 * Forwards each processing-state value from the view model to the activity callback for that
 * state. observe suspends while it collects, so the caller has to launch it in its own coroutine,
 * and nothing here ties it to the lifecycle.
 */
package app.base

import kotlinx.coroutines.flow.FlowCollector
import processing.ProcessingEvent

object BaseStateObserverJob {
    class BaseStateCollector(private val activity: BaseActivity) : FlowCollector<ProcessingEvent> {
        override suspend fun emit(value: ProcessingEvent) {
            when (value) {
                ProcessingEvent.IDLE -> activity.onStateIdle()
                ProcessingEvent.PROCESSING -> activity.onStateProcessing()
                ProcessingEvent.SUCCESS -> activity.onStateSuccess()
                ProcessingEvent.FAILED -> activity.onStateFailed()
                ProcessingEvent.SAVED -> activity.onStateSaved()
                ProcessingEvent.CANCELED -> activity.onStateCanceled()
                ProcessingEvent.RETRY -> activity.onStateRetry()
                // Any other state is ignored
                else -> Unit
            }
        }
    }

    suspend fun observe(activity: BaseActivity) {
        val collector = BaseStateCollector(activity)
        // Emissions are handled one at a time on the collecting coroutine, so a slow callback
        // delays the next state.
        activity.viewModel.processingState.collect(collector)
    }
}
