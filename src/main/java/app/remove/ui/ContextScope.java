/*
 * Wraps a coroutine context so it serves both as a CoroutineScope for launching work and as a
 * Closeable. ViewScopes keeps one on a view and calls close when the view detaches, which hands
 * the context to Utils.cancel.
 */
package app.remove.ui;

import helpers.Utils;

import java.io.Closeable;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.internal.Intrinsics;

public final class ContextScope implements Closeable, CoroutineScope {
   public final CoroutineContext context;

   public ContextScope(CoroutineContext context) {
      Intrinsics.checkNotNullParameter(context, "context");
      this.context = context;
   }

   @Override
   public void close() {
      Utils.cancel(this.context, null, 1, null);
   }

   @Override
   public CoroutineContext getCoroutineContext() {
      return this.context;
   }
}
