/*
 * Gives each view a single coroutine scope, kept in its view_scope tag. The first call builds a
 * ContextScope from a SupervisorJob plus the immediate main dispatcher, tags the view with it and
 * registers a detach listener. Later calls return the tagged scope. On detach, the listener clears
 * the tag, closes the scope and removes itself, so the next call creates a fresh scope.
 */
package app.remove.ui;

import kotlinx.coroutines.SupervisorKt;

import android.support.v4.media.StringBuilders;
import android.view.View;

import timber.log.Timber;

import java.util.WeakHashMap;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import kotlinx.coroutines.internal.MainDispatcherLoader;

import ixvelio.app.remove.R;

import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.internal.Intrinsics;

public final class ViewScopes {
   // Returns the scope stored on the view, creating one that is closed when the view detaches.
   public static final CoroutineScope getViewScope(View view) {
      Object tag = view.getTag(R.id.view_scope);
      // A tag of any other type is logged as an error and then overwritten by the new scope below.
      if (tag != null) {
         if (tag instanceof CoroutineScope) {
            return (CoroutineScope)tag;
         }

         StringBuilder builder = StringBuilders.create("check why the value of KEY_VIEW_SCOPE is ");
         builder.append(tag.getClass().getName());
         String message = builder.toString();
         Intrinsics.checkNotNullParameter(message, "message");
         Timber.Forest channel = Timber.Forest;
         // Timber's explicit tag applies only to the next log call, so it is set right before each
         // e() or w().
         channel.tag("ViewScope");
         channel.e(message);
      }

      // SupervisorJob keeps one failed child from cancelling its siblings, and the immediate main
      // dispatcher runs a launch at once when already on the main thread instead of posting it.
      CompletableJob job = SupervisorKt.SupervisorJob(null);
      Dispatchers dispatchers = Dispatchers.INSTANCE;
      MainCoroutineDispatcher dispatcher = MainDispatcherLoader.dispatcher.getImmediate();
      CoroutineContext context = job.plus(dispatcher);
      final ContextScope scope = new ContextScope(context);
      view.setTag(R.id.view_scope, scope);
      // R8 residue of the inlined ViewCompat.isAttachedToWindow (its private animator map):
      // WeakHashMap<View, ViewPropertyAnimatorCompat> animatorMap = ViewCompat.sViewPropertyAnimatorMap;
      // The scope is cancelled only on detach, so a view that never attaches keeps its jobs alive.
      if (!ViewCompat.isAttachedToWindow(view)) {
         StringBuilder warning = StringBuilders.create("Creating a CoroutineScope before ");
         warning.append(view.getClass().getName());
         warning.append(" attaches to a window. Coroutine jobs won't be canceled if the view has never been attached to a window.");
         String warningMessage = warning.toString();
         Intrinsics.checkNotNullParameter(warningMessage, "message");
         Timber.Forest warnChannel = Timber.Forest;
         warnChannel.tag("ViewScope");
         warnChannel.w(warningMessage);
      }

      view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
         @Override
         public void onViewAttachedToWindow(View attachedView) {
            Intrinsics.checkNotNullParameter(attachedView, "view");
         }

         @Override
         public void onViewDetachedFromWindow(View detachedView) {
            Intrinsics.checkNotNullParameter(detachedView, "view");
            // Removing the listener keeps it from acting on later detaches. Clearing the tag makes
            // the next getViewScope build a new scope instead of returning this closed one.
            view.removeOnAttachStateChangeListener(this);
            view.setTag(R.id.view_scope, null);
            scope.close();
         }
      });
      return scope;
   }
}
