/*
 * Applies the premium flag to the settings views: premium users see the plan layout, others see
 * the unlock banner, and the watermark row depends on both remote config and the flag. Each
 * emission also sets the click listeners again and redraws the title with a gradient.
 */
package settings

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import androidx.core.graphics.toColorInt
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import app.billing.subscription.RemoteConfigRepository
import util.orFalse
import kotlinx.coroutines.flow.FlowCollector
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.setting.SettingActivity
import app.remove.ui.GradientTextSpan

class PremiumViewUpdater(private val activity: SettingActivity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        activity.binding.layoutPremiumPlan.isVisible = value
        // The plan layout and the banner are never visible together.
        activity.binding.bannerUnlockPro.isVisible = value.not()
        // Each emission replaces the listeners set by the previous one.
        activity.binding.layoutPremiumPlan.setOnClickListener {
            activity.restoreSubscription()
        }
        activity.binding.bannerUnlockPro.setOnClickListener {
            activity.startSubscribeScreen()
        }
        // The plain title gives the view text to lay out; doOnLayout runs at once if the view is
        // already laid out, otherwise after its next layout.
        activity.binding.tvProTitle.text =
            activity.getString(R.string.premium_plan_purchased_title)
        // The gradient needs the measured width and line height of the title.
        activity.binding.tvProTitle.doOnLayout {
            activity.binding.tvProTitle.text = SpannedString(SpannableStringBuilder().apply {
                append(
                    activity.getString(R.string.premium_plan_purchased_title),
                    GradientTextSpan(
                        "#0DFFFF".toColorInt(),
                        "#A400BF".toColorInt(),
                        activity.binding.tvProTitle.width,
                        activity.binding.tvProTitle.lineHeight
                    ),
                    Spanned.SPAN_POINT_MARK
                )
            })
        }
        // Shown only to non-premium users when the remote config enables the watermark.
        activity.binding.layoutWatermark.isVisible =
            RemoteConfigRepository.getFetchConfig()?.enableWaterMark.orFalse() && value.not()
        // Must run after the line above, because it copies the watermark row's visibility.
        activity.binding.dividerWaterMark.isVisible =
            activity.binding.layoutWatermark.isVisible
    }
}
