/*
 * Drives the premium plan screen under Robolectric, with billing answered from the
 * BillingTestPurchases list. Each test builds the activity through its own createIntent with a
 * source tag. It then runs the main looper until billing's answers arrive, clicks buttons, and
 * checks the started intents, dialogs, the premium flag and the activity result.
 * BillingTestPurchases and the app's DataStore last for the whole process, so the @After step
 * clears both and stops Koin before the next test. A test that wants an owned plan must add it
 * before building the screen.
 */
package ixvelio.app.remove.screen.premium

import android.app.Activity
import ixvelio.app.remove.ScreenTests
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.BillingTestPurchases
import com.android.billingclient.api.ProxyBillingActivity
import ixvelio.app.remove.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import premium.isPremium
import app.remove.ext.dataStore
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PremiumPlanActivityTest {
    @After
    fun stop() {
        // Purchases added by one test would otherwise still be reported as owned to the next
        // test's billing query.
        BillingTestPurchases.clear()
        // The DataStore instance outlives the test's application; forget the premium state. An edit
        // runs its change on its caller's thread, so the main looper runs until the clear is done.
        val cleared = CoroutineScope(Dispatchers.IO).launch { app.dataStore.edit { it.clear() } }
        // takeIf turns a false into null, so await keeps running the main looper until the
        // launched clear has finished.
        await { cleared.isCompleted.takeIf { it } }
        // Koin's context is global to the process; stopping it keeps one test's definitions from
        // reaching the next.
        stopKoin()
    }

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Each call advances the main looper's clock by 500 ms and runs every message due in that
     * span, delayed ones included.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /** Runs the main looper until [get] gives a value; billing answers on other threads. */
    private fun <T> await(get: () -> T?): T? = ScreenTests.await(::idle, 10_000, get)

    /**
     * Builds the screen from the same intent the app creates, so the source extra is set as the
     * screen expects; setup() takes it through create, start, resume and visible.
     */
    private fun premium(source: String) =
        Robolectric.buildActivity(PremiumPlanActivity::class.java, PremiumPlanActivity.createIntent(app, source)).setup().get()

    @Test
    fun listsThePlansAPurchaseFlowEndsUnpaidAndCloseLeaves() {
        val screen = premium("home_banner")
        // The in-app defaults' PREMIUM_PLANS, each joined to billing's product; their best is selected.
        val plans = await { screen.adapter.products.map { it.premiumPlan?.productId }.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("premium_weekly", "premium_monthly", "premium_yearly", "premium_lifetime"), plans)
        assertEquals("premium_yearly", screen.adapter.selectedProduct?.productId)
        // One more looper pass binds and lays out the adapter's rows before their size is checked.
        idle()
        // The plan rows are laid out on the default screen, not squeezed out by the links below.
        val rows = screen.findViewById<RecyclerView>(R.id.rvPlans)!!
        assertTrue(rows.height > 0 && rows.childCount > 0)

        // With the yearly plan selected, subscribing starts billing's proxy activity; only its
        // intent is captured here, and it is not run.
        screen.findViewById<android.view.View>(R.id.btnSubscribe)!!.performClick()
        val flow = shadowOf(screen).nextStartedActivity
        assertEquals(ProxyBillingActivity::class.java.name, flow.component!!.className)
        // Creating the proxy from that intent runs the purchase flow; no test purchase was added,
        // so the premium flag stays false.
        Robolectric.buildActivity(ProxyBillingActivity::class.java, flow).create()
        idle()
        assertFalse(isPremium())

        screen.findViewById<android.view.View>(R.id.btnClose)!!.performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun restoreFindsNothingAndTheLinksOpenTheirPages() {
        val screen = premium("home_banner")
        // Waits for the product list, so the screen's billing setup has answered before restore is
        // clicked.
        await { screen.adapter.products.takeIf { it.isNotEmpty() } }
        screen.findViewById<android.view.View>(R.id.tvRestore)!!.performClick()
        idle()
        // The restore click is seen only through the analytics log line, because a restore that
        // finds nothing shows no dialog and leaves the flag false.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.startsWith("logEvent PREMIUM_PLAN_CLICK_RESTORE_PURCHASE") })
        assertNull(ShadowDialog.getLatestDialog())
        assertFalse(isPremium())

        // Manage subscription opens a VIEW intent on the store's subscriptions page rather than
        // any screen of the app.
        screen.findViewById<android.view.View>(R.id.tvManageSubscription)!!.performClick()
        idle()
        val manage = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, manage.action)
        assertTrue(manage.dataString!!.startsWith("https://play.google.com/store/account/subscriptions"))

        screen.findViewById<android.view.View>(R.id.tvTermsAndPolicy)!!.performClick()
        // The expected URL is read from the same string resource the screen uses, so the check
        // follows any change to that string.
        assertEquals(app.getString(R.string.terms_and_policy_url), shadowOf(screen).nextStartedActivity.dataString)
    }

    @Test
    fun aPurchaseMakesTheUserPremiumAndReturnsTheSource() {
        // Added before the screen is built, so billing's first purchase query already returns the
        // yearly plan as owned.
        BillingTestPurchases.add("premium_yearly")
        val screen = premium("select_tier_popup")
        // The dialog and the stored premium flag are awaited separately, because each shows up
        // only after the looper has run billing's answer.
        val dialog = await { ShadowDialog.getLatestDialog() as? AlertDialog }!!
        assertTrue(await { isPremium().takeIf { it } } == true)
        // Confirming the dialog finishes the screen with RESULT_OK and returns the source it was
        // opened with in the source extra.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("select_tier_popup", shadowOf(screen).resultIntent.getStringExtra("source"))
    }
}
