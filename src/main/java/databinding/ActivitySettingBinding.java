/*
 * Wraps the settings screen's inflated layout and hands out its thirteen views as public final
 * fields, so callers reach them without their own lookups. inflate builds the layout with no
 * parent and passes it to bind. bind finds each child by id in a fixed order and calls the private
 * constructor only when all twelve children were found. The first missing view stops the chain,
 * and bind throws an exception naming that view's resource. getRoot gives back the LinearLayout
 * root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.UnlockProBannerView;

/**
 * View binding of activity_setting: the premium banner or purchased-plan row, the watermark row
 * with its switch, and the plain rows (share, FAQ, feedback, terms, rate) under a back button.
 */
public final class ActivitySettingBinding implements ViewBinding {
    /**
     * The layout's root, also returned by getRoot; it is the view bind was called with, cast to
     * LinearLayout.
     */
    @NonNull public final LinearLayout rootView;
    @NonNull public final ImageButton btnBack;
    @NonNull public final UnlockProBannerView bannerUnlockPro;
    @NonNull public final ConstraintLayout layoutPremiumPlan;
    @NonNull public final TextView tvProTitle;
    @NonNull public final LinearLayout layoutWatermark;
    @NonNull public final SwitchMaterial settingSwitch;
    @NonNull public final View dividerWaterMark;
    @NonNull public final LinearLayout layoutShare;
    @NonNull public final LinearLayout layoutFaq;
    @NonNull public final LinearLayout layoutFeedback;
    @NonNull public final LinearLayout layoutTermsOfService;
    @NonNull public final LinearLayout layoutRate;

    /**
     * Private, so instances come only from bind, which passes views it has already checked for
     * null; the constructor itself stores them without checks.
     */
    private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
            @NonNull UnlockProBannerView bannerUnlockPro, @NonNull ConstraintLayout layoutPremiumPlan,
            @NonNull TextView tvProTitle, @NonNull LinearLayout layoutWatermark, @NonNull SwitchMaterial settingSwitch,
            @NonNull View dividerWaterMark, @NonNull LinearLayout layoutShare, @NonNull LinearLayout layoutFaq,
            @NonNull LinearLayout layoutFeedback, @NonNull LinearLayout layoutTermsOfService,
            @NonNull LinearLayout layoutRate) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.bannerUnlockPro = bannerUnlockPro;
        this.layoutPremiumPlan = layoutPremiumPlan;
        this.tvProTitle = tvProTitle;
        this.layoutWatermark = layoutWatermark;
        this.settingSwitch = settingSwitch;
        this.dividerWaterMark = dividerWaterMark;
        this.layoutShare = layoutShare;
        this.layoutFaq = layoutFaq;
        this.layoutFeedback = layoutFeedback;
        this.layoutTermsOfService = layoutTermsOfService;
        this.layoutRate = layoutRate;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the root gets no layout params from a
     * parent and is not added anywhere; the caller attaches it. Any missing view then fails in
     * bind.
     */
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_setting, null, false));
    }

    /**
     * Each lookup uses ViewBindings.findChildViewById, which searches below rootView, and each
     * nested if runs only when the previous view was found. The order decides which id the failure
     * reports: if both layoutFaq and layoutRate are absent, the message names layoutFaq because
     * the chain stops there.
     */
    @NonNull
    public static ActivitySettingBinding bind(@NonNull View rootView) {
        // id is overwritten before every lookup, so when a lookup returns null it still holds the
        // id that failed, which the throw at the end reads.
        int id = R.id.btnBack;
        ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
        if (btnBack != null) {
            id = R.id.bannerUnlockPro;
            UnlockProBannerView bannerUnlockPro = ViewBindings.findChildViewById(rootView, id);
            if (bannerUnlockPro != null) {
                id = R.id.layoutPremiumPlan;
                ConstraintLayout layoutPremiumPlan = ViewBindings.findChildViewById(rootView, id);
                if (layoutPremiumPlan != null) {
                    id = R.id.tvProTitle;
                    TextView tvProTitle = ViewBindings.findChildViewById(rootView, id);
                    if (tvProTitle != null) {
                        id = R.id.layoutWatermark;
                        LinearLayout layoutWatermark = ViewBindings.findChildViewById(rootView, id);
                        if (layoutWatermark != null) {
                            id = R.id.settingSwitch;
                            SwitchMaterial settingSwitch = ViewBindings.findChildViewById(rootView, id);
                            if (settingSwitch != null) {
                                id = R.id.dividerWaterMark;
                                View dividerWaterMark = ViewBindings.findChildViewById(rootView, id);
                                if (dividerWaterMark != null) {
                                    id = R.id.layoutShare;
                                    LinearLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
                                    if (layoutShare != null) {
                                        id = R.id.layoutFaq;
                                        LinearLayout layoutFaq = ViewBindings.findChildViewById(rootView, id);
                                        if (layoutFaq != null) {
                                            id = R.id.layoutFeedback;
                                            LinearLayout layoutFeedback = ViewBindings.findChildViewById(rootView, id);
                                            if (layoutFeedback != null) {
                                                id = R.id.layoutTermsOfService;
                                                LinearLayout layoutTermsOfService = ViewBindings.findChildViewById(rootView, id);
                                                if (layoutTermsOfService != null) {
                                                    id = R.id.layoutRate;
                                                    LinearLayout layoutRate = ViewBindings.findChildViewById(rootView, id);
                                                    if (layoutRate != null) {
                                                        // rootView is cast to LinearLayout here, so binding
                                                        // a layout whose root is another type throws
                                                        // ClassCastException even when every child is
                                                        // present.
                                                        return new ActivitySettingBinding((LinearLayout) rootView, btnBack,
                                                                bannerUnlockPro, layoutPremiumPlan, tvProTitle, layoutWatermark,
                                                                settingSwitch, dividerWaterMark, layoutShare, layoutFaq,
                                                                layoutFeedback, layoutTermsOfService, layoutRate);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only by falling out of the nested ifs; getResourceName turns the int id into its
        // package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
