/*
 * Builds the plan screen in onCreate. An adapter is bound to the plan list, five tappable views
 * get shared listeners that take this activity, and two coroutines start: one collects the
 * repository's plans into showPlans and one runs PurchaseObserverJob. The subscription status
 * check and, when no billing plans are cached yet, a billing query follow. showPlans is the single
 * place where the plan list, the best-plan ids and the selection are set, so every collected list
 * rebuilds them from Remote Config and billing together.
 */
package ixvelio.app.remove.screen.premium

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.billing.subscription.RemoteConfigRepository
import app.model.BillingPlan
import app.remove.click.ScreenClickListener
import app.ui.ActionClickListener4
import app.ui.ActivityClickListener
import app.ui.actions.ActionClickListener
import app.ui.actions.MultiActionClickListener
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import ixvelio.app.remove.R
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import premium.plan.PremiumViewModel
import premium.plan.PurchaseObserverJob
import premium.plan.SubscriptionAdapter

/**
 * The premium plan screen: lists the plans that both Remote Config (premiumPlans) and billing know,
 * subscribes to the selected one, restores purchases and opens the store's subscription page. The
 * intent extra "source" names the entry point; PlanResultAction hands it back to the screens that
 * wait for a result. AdsService shows no app-open ad over this screen.
 */
class PremiumPlanActivity : BaseActivity() {

    override val viewModel: PremiumViewModel by viewModel()

    /**
     * Created in onCreate before the RecyclerView and the plans collector use it; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: SubscriptionAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_premium_plan)
        // The source extra is logged as given, so a launch without it logs a null source.
        Firebase.analytics.logEvent(
            "PREMIUM_PLAN_LAUNCH",
            bundleOf("source" to intent.getStringExtra(EXTRA_SOURCE))
        )

        // The selection callback only sends the chosen product id to analytics; the adapter keeps
        // the selection itself.
        adapter = SubscriptionAdapter(object : bj.p<BillingPlan, Boolean, Unit> {
            override fun m(plan: BillingPlan, selected: Boolean) {
                Firebase.analytics.logEvent("PREMIUM_PLAN_SELECT_PLAN", bundleOf("product_id" to plan.productId))
            }
        })
        ActivityCompat.requireViewById<RecyclerView>(this, R.id.rvPlans).apply {
            layoutManager = LinearLayoutManager(this@PremiumPlanActivity)
            // Inside apply, a bare adapter means the RecyclerView's own property, so the qualified
            // name is what hands it the activity's adapter.
            adapter = this@PremiumPlanActivity.adapter
        }

        ActivityCompat.requireViewById<ImageButton>(this, R.id.btnClose).setOnClickListener(ActionClickListener4(this, 4))
        ActivityCompat.requireViewById<View>(this, R.id.btnSubscribe).setOnClickListener(ScreenClickListener(this, 5))
        ActivityCompat.requireViewById<TextView>(this, R.id.tvRestore).setOnClickListener(ActionClickListener(this, 4))
        ActivityCompat.requireViewById<TextView>(this, R.id.tvManageSubscription).setOnClickListener(MultiActionClickListener(this, 6))
        ActivityCompat.requireViewById<TextView>(this, R.id.tvTermsAndPolicy).setOnClickListener(ActivityClickListener(this, 3))

        lifecycleScope.launch {
            // Collection stops when the screen stops and resumes on the next start, so showPlans
            // can run many times and rebuilds everything each time.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.subscriptionRepository.plans.collect { showPlans(it) }
            }
        }
        // Runs in lifecycleScope, so the observer is cancelled when the activity is destroyed.
        lifecycleScope.launch { PurchaseObserverJob.observe(this@PremiumPlanActivity) }
        // Owned purchases set PRO_USER and the subscription prefs (type, management URL, expiry).
        viewModel.checkSubscriptionStatus()

        // Plans are asked for once; the repository connects first when it has to and then queries.
        if (viewModel.subscriptionRepository.billingPlans.value == null) {
            lifecycleScope.launch { viewModel.subscriptionRepository.queryBillingPlans() }
        }
    }

    /**
     * Keeps the plans Remote Config lists and shows, in its order, each joined to its config entry;
     * the config's best plan is promoted and selected first.
     */
    private fun showPlans(billingPlans: List<BillingPlan>) {
        // Hidden entries are dropped before matching. For example, config A (index 2), B (index 1,
        // best) and C (show false), with billing knowing A and B, gives the list B, A.
        val configPlans = RemoteConfigRepository.premiumPlans.orEmpty().filter { it.show }.sortedBy { it.index }
        // A config entry whose product billing does not return is skipped, so the list holds only
        // plans that billing knows.
        val plans = configPlans.mapNotNull { config ->
            billingPlans.find { it.productId == config.productId }?.let { BillingPlan(config, it.product, it.sku) }
        }
        adapter.products = plans
        adapter.selectedIds = configPlans.filter { it.isBest == true }.mapNotNull { it.productId }
        // An existing selection is kept while it is still in the list. Otherwise the first best
        // plan is chosen, else the first plan, and an empty list leaves it null. In the example
        // above B is selected, unless A already was.
        if (adapter.selectedProduct == null || plans.none { it.productId == adapter.selectedProduct?.productId }) {
            adapter.selectedProduct = plans.find { it.productId in adapter.selectedIds.orEmpty() } ?: plans.firstOrNull()
        }
        // Products, best ids and selection may all change together, so the whole list is redrawn.
        adapter.notifyDataSetChanged()
        ActivityCompat.requireViewById<View>(this, R.id.tvEmptyPlans).visibility = if (plans.isEmpty()) View.VISIBLE else View.GONE
    }

    /** A one-button result dialog; onDismissListener runs however it is closed. */
    fun showResultDialog(title: String, description: String, onDismissListener: () -> Any?) {
        // The OK button has no listener of its own. It only dismisses the dialog, which reaches
        // onDismissListener the same way as back or a tap outside.
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(description)
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener { onDismissListener() }
            .show()
    }

    companion object {
        const val EXTRA_SOURCE = "source"

        /** The billing extra naming a proxy package that starts the purchase on the app's behalf. */
        const val PROXY_PACKAGE = "PROXY_PACKAGE"

        // Read by the shared click listeners before casting their target to this screen.
        @JvmField
        val DEFAULT_VALUE = 0
        @JvmField
        val REQUEST_CODE = 0

        /**
         * JvmStatic lets Java callers reach this without Companion; newIntent builds the same
         * intent under another name.
         */
        @JvmStatic
        fun createIntent(context: Context, source: String): Intent =
            Intent(context, PremiumPlanActivity::class.java).putExtra(EXTRA_SOURCE, source)

        @JvmStatic
        fun newIntent(context: Context, source: String): Intent = createIntent(context, source)
    }
}
