/*
 * Suspend lambda that writes isPro under the boolean key PRO_USER into the MutablePreferences
 * passed as its argument. Both create and invoke build a fresh instance bound to that preferences
 * object. The body never suspends, so invoke runs it to completion at once and returns Unit.
 */
package app.remove.ui;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.Unit;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(
   c = "ixvelio.app.remove.util.SharedPrefUtils$setProUser$2",
   f = "SharedPrefUtils.kt",
   l = {},
   m = "invokeSuspend"
)
public final class SetProUserCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final boolean $isPro;
   // Holds the receiver for a single run; it stays null on the instance made by the constructor
   // alone, so only instances from create or invoke may run invokeSuspend.
   public Object prefs;

   public SetProUserCoroutine(boolean isPro, Continuation<? super SetProUserCoroutine> continuation) {
      super(2, (Continuation)continuation);
      this.$isPro = isPro;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      SetProUserCoroutine coroutine = new SetProUserCoroutine(this.$isPro, (Continuation)continuation);
      coroutine.prefs = value;
      return (Continuation<Unit>)(Continuation)coroutine;
   }

   @Override
   public Object invoke(Object first, Object second) {
      MutablePreferences store = (MutablePreferences)first;
      Continuation continuation = (Continuation)second;
      SetProUserCoroutine coroutine = new SetProUserCoroutine(this.$isPro, continuation);
      coroutine.prefs = store;
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the incoming result is a failure; invoke passes Unit, which never is.
      ResultKt.throwOnFailure(result);
      ((MutablePreferences)this.prefs).set(PreferencesKeys.booleanKey("PRO_USER"), this.$isPro);
      return Unit.INSTANCE;
   }
}
