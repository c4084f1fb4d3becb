/*
 * Handles a tap on an effect tile: it selects that effect as the style, marks the tutorial as
 * shown, then reports a tutorial tap event to Firebase analytics with the effect's style id.
 */
package anime.effects.ui;

import androidx.core.os.BundleKt;
import com.google.firebase.ktx.Firebase;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.ktx.AnalyticsKt;

import kotlin.Pair;

import ixvelio.app.remove.data.Effect;
import ixvelio.app.remove.screen.anime.effects.EffectSelectionActivity;

import z.Intrinsics;

public final class EffectItemClickListener implements View.OnClickListener {
    public final EffectSelectionActivity activity;

    public final Effect effect;

    public EffectItemClickListener(EffectSelectionActivity activity, Effect effect) {
        this.activity = activity;
        this.effect = effect;
    }

    @Override
    public final void onClick(View view) {
        EffectSelectionActivity activity = this.activity;
        Effect effect = this.effect;
        Intrinsics.g(activity, "this$0");
        activity.getViewModel().selectStyle(effect);
        activity.getViewModel().markTutorialShown();
        String styleId = effect.getStyleId();
        // A null style id is sent as an empty string, so the bundle always carries the style_id
        // key.
        Bundle bundle = BundleKt.bundleOf(new Pair<>("style_id", styleId == null ? "" : styleId));
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).a.d(null, "TUTORIAL_VIEW_ANIME_STYLE_PICKER_CLICK_SPOTLIGHT", bundle, false, true, null);
    }
}
