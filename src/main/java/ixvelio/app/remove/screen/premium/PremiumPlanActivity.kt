package ixvelio.app.remove.screen.premium

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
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
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import ixvelio.app.remove.R
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import premium.plan.PremiumViewModel
import premium.plan.PurchaseObserverJob
import premium.plan.SubscriptionAdapter
import timber.log.Timber

/**
 * The premium plan screen: lists the plans that both Remote Config (premiumPlans) and billing know,
 * subscribes to the selected one, restores purchases and opens the store's subscription page. The
 * intent extra "source" names the entry point; PlanResultAction hands it back to the screens that
 * wait for a result. AdsService shows no app-open ad over this screen.
 */
class PremiumPlanActivity : BaseActivity() {

    override val viewModel: PremiumViewModel by viewModel()

    lateinit var adapter: SubscriptionAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_premium_plan)
        Firebase.analytics.logEvent(
            "PREMIUM_PLAN_LAUNCH",
            bundleOf("source" to intent.getStringExtra(EXTRA_SOURCE))
        )

        adapter = SubscriptionAdapter(object : bj.p<BillingPlan, Boolean, Unit> {
            override fun m(plan: BillingPlan, selected: Boolean) {
                Firebase.analytics.logEvent("PREMIUM_PLAN_SELECT_PLAN", bundleOf("product_id" to plan.productId))
            }
        })
        ActivityCompat.requireViewById<RecyclerView>(this, R.id.rvPlans).apply {
            layoutManager = LinearLayoutManager(this@PremiumPlanActivity)
            adapter = this@PremiumPlanActivity.adapter
        }

        ActivityCompat.requireViewById<ImageButton>(this, R.id.btnClose).setOnClickListener { onBackPressed() }
        ActivityCompat.requireViewById<View>(this, R.id.btnSubscribe).setOnClickListener { subscribe() }
        ActivityCompat.requireViewById<TextView>(this, R.id.tvRestore).setOnClickListener { restorePurchase() }
        ActivityCompat.requireViewById<TextView>(this, R.id.tvManageSubscription).setOnClickListener { openSubscriptionManagement() }
        ActivityCompat.requireViewById<TextView>(this, R.id.tvTermsAndPolicy).setOnClickListener { openTermsAndPolicy() }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.subscriptionRepository.plans.collect { showPlans(it) }
            }
        }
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
        val configPlans = RemoteConfigRepository.premiumPlans.orEmpty().filter { it.show }.sortedBy { it.index }
        val plans = configPlans.mapNotNull { config ->
            billingPlans.find { it.productId == config.productId }?.let { BillingPlan(config, it.product, it.sku) }
        }
        adapter.products = plans
        adapter.selectedIds = configPlans.filter { it.isBest == true }.mapNotNull { it.productId }
        if (adapter.selectedProduct == null || plans.none { it.productId == adapter.selectedProduct?.productId }) {
            adapter.selectedProduct = plans.find { it.productId in adapter.selectedIds.orEmpty() } ?: plans.firstOrNull()
        }
        adapter.notifyDataSetChanged()
        ActivityCompat.requireViewById<View>(this, R.id.tvEmptyPlans).visibility = if (plans.isEmpty()) View.VISIBLE else View.GONE
    }

    /** Starts the billing flow for the selected plan; the result comes back through the purchases. */
    fun subscribe() {
        val plan = adapter.selectedProduct ?: return
        Firebase.analytics.logEvent("PREMIUM_PLAN_CLICK_SUBSCRIBE", bundleOf("product_id" to plan.productId))
        val product = plan.product
        val params = when {
            product != null -> {
                val offerToken = plan.getBestOffer()?.offerToken
                    ?: product.subscriptionOfferDetails?.firstOrNull()?.offerToken
                    ?: ""
                val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(product)
                    .setOfferToken(offerToken)
                    .build()
                BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(productParams)).build()
            }
            plan.sku != null -> BillingFlowParams.newBuilder().setSkuDetails(plan.sku).build()
            else -> return
        }
        val repository = viewModel.subscriptionRepository
        val client = repository.billingClient
        if (!repository.isBillingReady() || client == null) {
            Timber.tag("LogService").e(Exception("launchBillingFlow: BillingClient is not ready"))
            repository.reconnect()
            Toast.makeText(this, R.string.premium_plan_billing_not_ready, Toast.LENGTH_SHORT).show()
            return
        }
        Firebase.analytics.logEvent("PREMIUM_PLAN_PURCHASING", bundleOf("product_id" to plan.productId))
        val result = client.launchBillingFlow(this, params)
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            Timber.tag("LogService").e("launchBillingFlow: ${result.responseCode} -- ${result.debugMessage}")
            Firebase.analytics.logEvent(
                "PREMIUM_PLAN_PURCHASE_FAILED",
                bundleOf("product_id" to plan.productId, "response_code" to result.responseCode)
            )
        }
    }

    /** Asks billing for the purchases this account owns and refreshes the premium state from them. */
    fun restorePurchase() {
        Firebase.analytics.logEvent("PREMIUM_PLAN_CLICK_RESTORE_PURCHASE", Bundle())
        val repository = viewModel.subscriptionRepository
        val client = repository.billingClient
        if (!repository.isBillingReady() || client == null) {
            repository.reconnect()
            Toast.makeText(this, R.string.premium_plan_billing_not_ready, Toast.LENGTH_SHORT).show()
            return
        }
        lifecycleScope.launch {
            val owned = mutableListOf<Purchase>()
            for (type in listOf(BillingClient.ProductType.INAPP, BillingClient.ProductType.SUBS)) {
                val params = QueryPurchasesParams.newBuilder().setProductType(type).build()
                owned += client.queryPurchasesAsync(params).purchasesList
            }
            // The status collector started in onCreate picks the restored purchases up.
            repository.processPurchases(owned)
            val restored = owned.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            Toast.makeText(
                this@PremiumPlanActivity,
                if (restored) R.string.premium_plan_restore_success else R.string.premium_plan_restore_nothing,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /** Opens the store page of the current subscription, saved when the subscription was checked. */
    fun openSubscriptionManagement() {
        val url = getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
            .getString("SUBSCRIPTION_MANAGEMENT_URL", null)
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url ?: "")))
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    private fun openTermsAndPolicy() {
        Firebase.analytics.logEvent("PREMIUM_PLAN_CLICK_TERMS_AND_POLICY", Bundle())
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.terms_and_policy_url))))
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /** A one-button result dialog; onDismissListener runs however it is closed. */
    fun showResultDialog(title: String, description: String, onDismissListener: () -> Any?) {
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

        @JvmStatic
        fun createIntent(context: Context, source: String): Intent =
            Intent(context, PremiumPlanActivity::class.java).putExtra(EXTRA_SOURCE, source)

        @JvmStatic
        fun newIntent(context: Context, source: String): Intent = createIntent(context, source)
    }
}
