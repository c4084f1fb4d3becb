package premium.plan;

import android.content.Intent;

import bj.a_2;

import cj.j_2;

import hb.k5_2;

import java.util.List;

import pi.l_2;

import qi.n_2;

import ixvelio.app.remove.screen.premium.PremiumPlanActivity;

public final class PlanResultAction extends j_2 implements a_2 {
    public final PremiumPlanActivity activity;

    public PlanResultAction(PremiumPlanActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object c() {
        finishWithResult();
        return l_2.a;
    }

    // Hands the purchase source back to screens that opened this one for a result
    public final void finishWithResult() {
        // Only these four sources get a result; any other source, including a missing extra,
        // leaves the activity open and sets no result.
        List<String> sources = k5_2.W(new String[]{"select_tier_popup", "select_enhance_download_popup", "select_enhance_quality", "image_enhance_more_face_detected"});
        String stringExtra = this.activity.getIntent().getStringExtra("source");
        if (n_2.y0(sources, stringExtra)) {
            PremiumPlanActivity premiumPlanActivity = this.activity;
            Intent intent = new Intent();
            intent.putExtra("source", this.activity.getIntent().getStringExtra("source"));
            // RESULT_OK carrying the original source back, so the caller can tell which popup
            // started the purchase.
            premiumPlanActivity.setResult(-1, intent);
            this.activity.finish();
        }
    }
}
