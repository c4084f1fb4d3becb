/*
 * Keeps a LifecycleFlowCollector's collectJob in step with the owner's lifecycle. Starting
 * launches a BelnoLinJob for the collector in the owner's lifecycle scope, stopping cancels it,
 * and other events are ignored.
 */
package app.remove.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import builders.CoroutineBuilders;

import kotlinx.coroutines.Job;

import kotlin.jvm.internal.Intrinsics;

// Collects the flow while the owner is started and cancels the collection when it stops.
public final class ScopeLifecycleObserver implements LifecycleEventObserver {
   public final LifecycleFlowCollector holder;

   public ScopeLifecycleObserver(LifecycleFlowCollector holder) {
      this.holder = holder;
   }

   @Override
   public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
      LifecycleFlowCollector collector = this.holder;
      Intrinsics.checkNotNullParameter(collector, "this$0");
      Intrinsics.checkNotNullParameter(source, "source");
      Intrinsics.checkNotNullParameter(event, "event");
      switch (event) {
         case ON_START:
            // collectJob is overwritten without a check, because start and stop alternate in a
            // lifecycle and the previous job has already been cancelled and cleared by stop.
            collector.collectJob = CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(source), null, 0, new BelnoLinJob(collector, null), 3, null);
            return;
         case ON_STOP:
            Job job = collector.collectJob;
            if (job != null) {
               job.cancel(null);
            }

            // Cleared so that a later stop with no running job does nothing; control then falls
            // into the empty default.
            collector.collectJob = null;
         default:
      }
   }
}
