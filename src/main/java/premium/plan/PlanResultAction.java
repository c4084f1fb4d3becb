/*
 * Finishes the premium plan activity with RESULT_OK, but only when it was opened with a "source"
 * extra from the four listed values, and sends that same "source" extra back in the result Intent.
 * For any other source, or a missing one, it does nothing and the activity stays open. c() runs
 * this and returns Unit, and the constructor passes arity 0 to Kotlin's Lambda.
 */
package premium.plan;

import android.content.Intent;

import bj.a_2;

import kotlin.jvm.internal.Lambda;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import ixvelio.app.remove.screen.premium.PremiumPlanActivity;

public final class PlanResultAction extends Lambda implements a_2 {
    public final PremiumPlanActivity activity;

    public PlanResultAction(PremiumPlanActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object c() {
        finishWithResult();
        return Unit.INSTANCE;
    }

    // Hands the purchase source back to screens that opened this one for a result
    public final void finishWithResult() {
        List<String> sources = CollectionsKt.listOf(new String[]{"select_tier_popup", "select_enhance_download_popup", "select_enhance_quality", "image_enhance_more_face_detected"});
        String stringExtra = this.activity.getIntent().getStringExtra("source");
        if (CollectionsKt.contains(sources, stringExtra)) {
            PremiumPlanActivity premiumPlanActivity = this.activity;
            Intent intent = new Intent();
            intent.putExtra("source", this.activity.getIntent().getStringExtra("source"));
            // -1 is Activity.RESULT_OK, and the result is set before finish() so the caller
            // receives it.
            premiumPlanActivity.setResult(-1, intent);
            this.activity.finish();
        }
    }
}
