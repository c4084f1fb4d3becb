/*
 * Inflates the settings layout, starts the premium and discount observers on the activity's
 * lifecycle scope, and gives every row a shared click listener that carries this screen's action
 * code. The watermark switch is pinned to the remote config value, so any manual change is undone
 * and the premium screen opens instead. restoreSubscription and startSubscribeScreen run the
 * matching listeners against the plan row and the banner view.
 */
package ixvelio.app.remove.screen.setting

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity
import app.billing.subscription.RemoteConfigRepository
import app.remove.click.ClickHandler
import app.ui.MultiActionClickListener
import app.ui.TutorialClickListener
import app.ui.ViewClickListener
import app.ui.ViewClickListener2
import app.ui.ZoomTutorialClickListener
import app.ui.actions.NavigationClickListener
import app.ui.actions.OverlayClickListener
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import databinding.ActivitySettingBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import settings.DiscountObserver
import settings.PremiumObserver
import settings.SettingsViewModel
import util.orFalse

/**
 * The settings screen: the unlock-pro banner with the current discount (or, for premium users, the
 * purchased-plan row), the watermark row, and the share, FAQ, feedback, terms, rate and back rows.
 * The premium state and the discount are followed by the settings.* observers.
 */
class SettingActivity : BaseActivity() {

    override val viewModel: SettingsViewModel by viewModel()

    /**
     * Assigned in onCreate before any view is used; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivitySettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Each observer gets its own coroutine, so neither waits on the other. Both end when the
        // lifecycle scope is cancelled as the activity is destroyed.
        lifecycleScope.launch { PremiumObserver(this@SettingActivity)() }
        lifecycleScope.launch { DiscountObserver(this@SettingActivity)() }

        // Each row runs the settings branch (the default one) of the shared click listeners.
        binding.btnBack.setOnClickListener(ZoomTutorialClickListener(this, SETTINGS_ACTION))
        binding.layoutShare.setOnClickListener(TutorialClickListener(this, SETTINGS_ACTION))
        binding.layoutFaq.setOnClickListener(app.ui.actions.TutorialClickListener(this, SETTINGS_ACTION))
        binding.layoutFeedback.setOnClickListener(OverlayClickListener(this, SETTINGS_ACTION))
        binding.layoutTermsOfService.setOnClickListener(ViewClickListener(this, SETTINGS_ACTION))
        // The rate row opens the rating dialog without the exit ad.
        binding.layoutRate.setOnClickListener(ClickHandler(this, RATE_ACTION))
        // The watermark row is shown only to users without premium (PremiumViewUpdater) and the
        // switch follows CONFIG.enableWaterMark: tapping the row flips the switch, and switching it
        // away from the config's value puts it back and leads to the premium screen.
        binding.settingSwitch.isChecked = RemoteConfigRepository.getFetchConfig().enableWaterMark.orFalse()
        binding.layoutWatermark.setOnClickListener(MultiActionClickListener(this, SETTINGS_ACTION))
        binding.settingSwitch.setOnCheckedChangeListener { button, isChecked ->
            val enableWaterMark = RemoteConfigRepository.getFetchConfig().enableWaterMark.orFalse()
            // Example: with enableWaterMark true, switching off gives false, which differs, so the
            // switch is set back to true and the premium screen opens. That reset fires the
            // listener again with true, which matches, so nothing more happens.
            if (isChecked != enableWaterMark) {
                button.isChecked = enableWaterMark
                startSubscribeScreen()
            }
        }
    }

    /** The purchased-plan row: the premium plans, where the subscription is restored or managed. */
    fun restoreSubscription() = ViewClickListener2(this, SETTINGS_ACTION).onClick(binding.layoutPremiumPlan)

    /** The unlock-pro banner: opens the premium plans. */
    fun startSubscribeScreen() {
        // Logged before navigating, so both banner taps and blocked watermark changes are counted
        // under this event.
        Firebase.analytics.logEvent("SETTING_CLICK_PREMIUM_BANNER", Bundle())
        // The banner view is passed as the clicked view, so the listener acts as if the banner
        // itself was tapped.
        NavigationClickListener(this, SETTINGS_ACTION).onClick(binding.bannerUnlockPro)
    }

    companion object {
        /** The shared click listeners' settings branch: any code past their own cases. */
        const val SETTINGS_ACTION = 99

        /** ClickHandler's branch for this screen: the rate row. */
        const val RATE_ACTION = 6

        // The constants the shared click listeners read before casting their target to this
        // screen.
        @JvmField
        val DEFAULT_CODE = 0
        @JvmField
        val INIT_MARKER = 0
        @JvmField
        val requestCode = 0
    }
}
