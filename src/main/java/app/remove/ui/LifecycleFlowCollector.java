/*
 * Pairs a flow with a suspending block and ties its collection to a lifecycle by registering a
 * ScopeLifecycleObserver, which launches a job on start and cancels it on stop.
 */
package app.remove.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.Job;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class LifecycleFlowCollector<T> {
   public final Function2<T, Continuation<? super Unit>, Object> block;
   /**
    * Written only by the observer: it holds the running job after ON_START and is null after
    * ON_STOP.
    */
   public Job collectJob;
   public final Flow<T> source;

   public LifecycleFlowCollector(LifecycleOwner owner, Flow<? extends T> source, Function2<? super T, ? super Continuation<? super Unit>, ? extends Object> block) {
      this.source = (Flow<T>)source;
      this.block = (Function2<T, Continuation<? super Unit>, Object>)(Function2)block;
      owner.getLifecycle().addObserver(new ScopeLifecycleObserver(this));
   }
}
