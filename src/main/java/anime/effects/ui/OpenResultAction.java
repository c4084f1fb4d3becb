/*
 * A no-argument callback that starts QuaroVikActivity from the captured activity with an explicit
 * Intent and returns Unit; it passes no extras and sets no flags.
 */
package anime.effects.ui;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import ixvelio.app.remove.screen.anime.effects.EffectSelectionActivity;
import ixvelio.app.remove.screen.anime.result.QuaroVikActivity;

import z.Intrinsics;

public final class OpenResultAction extends Lambda implements Function0 {
   public final EffectSelectionActivity activity;

   public OpenResultAction(EffectSelectionActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public Object invoke() {
      EffectSelectionActivity activity = this.activity;
      Intrinsics.g(activity, "context");
      // The activity itself serves as the Context, so the new screen starts in the activity's
      // task.
      activity.startActivity(new Intent((Context) activity, QuaroVikActivity.class));
      return Unit.INSTANCE;
   }
}
