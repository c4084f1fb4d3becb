package ixvelio.app.remove.screen.setting

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity
import app.billing.subscription.RemoteConfigRepository
import app.remove.click.ClickHandler
import app.ui.ShareDialog
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import databinding.ActivitySettingBinding
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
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

    lateinit var binding: ActivitySettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        lifecycleScope.launch { PremiumObserver(this@SettingActivity)() }
        lifecycleScope.launch { DiscountObserver(this@SettingActivity)() }

        binding.btnBack.setOnClickListener { finish() }
        binding.layoutShare.setOnClickListener {
            logEvent("SETTING_CLICK_SHARE")
            ShareDialog().show(supportFragmentManager, "ShareDialogFragment")
        }
        binding.layoutFaq.setOnClickListener {
            logEvent("SETTING_CLICK_FAQ")
            openUrl(getString(R.string.faq_url))
        }
        binding.layoutFeedback.setOnClickListener {
            logEvent("SETTING_CLICK_FEEDBACK")
            sendFeedback(FEEDBACK_EMAIL, getString(R.string.rating_email_subject, "3.7.0"))
        }
        binding.layoutTermsOfService.setOnClickListener {
            logEvent("SETTING_CLICK_TOS")
            openUrl(getString(R.string.terms_of_service_url))
        }
        // The rate row opens the rating dialog without the exit ad.
        binding.layoutRate.setOnClickListener(ClickHandler(this, RATE_ACTION))
        // The watermark row is shown only to users without premium (PremiumViewUpdater) and the
        // switch follows CONFIG.enableWaterMark: tapping the row flips the switch, and switching it
        // away from the config's value puts it back and leads to the premium screen.
        binding.settingSwitch.isChecked = RemoteConfigRepository.getFetchConfig().enableWaterMark.orFalse()
        binding.layoutWatermark.setOnClickListener {
            binding.settingSwitch.isChecked = !binding.settingSwitch.isChecked
        }
        binding.settingSwitch.setOnCheckedChangeListener { button, isChecked ->
            val enableWaterMark = RemoteConfigRepository.getFetchConfig().enableWaterMark.orFalse()
            if (isChecked != enableWaterMark) {
                button.isChecked = enableWaterMark
                startSubscribeScreen()
            }
        }
    }

    /**
     * The purchased-plan row: opens the premium plans, where the purchase is restored or the
     * subscription managed.
     */
    fun restoreSubscription() {
        logEvent("SETTING_CLICK_PREMIUM_PLAN")
        startActivity(PremiumPlanActivity.createIntent(this, "setting_premium_plan"))
    }

    /** The unlock-pro banner: opens the premium plans. */
    fun startSubscribeScreen() {
        logEvent("SETTING_CLICK_PREMIUM_BANNER")
        startActivity(PremiumPlanActivity.createIntent(this, "setting_premium_banner"))
    }

    private fun logEvent(name: String) {
        Firebase.analytics.logEvent(name, Bundle())
    }

    // A device with no app for the link simply does nothing.
    private fun openUrl(url: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
        }
    }

    private fun sendFeedback(address: String, subject: String) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
            putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
            putExtra(Intent.EXTRA_SUBJECT, subject)
        }
        try {
            startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(this, address, Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        const val FEEDBACK_EMAIL = "support@mail.example"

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
