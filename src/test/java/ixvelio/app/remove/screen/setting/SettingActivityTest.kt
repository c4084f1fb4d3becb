/*
 * Robolectric tests for SettingActivity: settings() builds and resumes the activity and runs its
 * posted main-thread work, then each test clicks rows and checks the intents started, the dialogs
 * added and which views show. After each test, stop() empties the preferences data store and stops
 * the global Koin context, so a PRO_USER flag set by one test never reaches the next.
 */
package ixvelio.app.remove.screen.setting

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.remove.ext.dataStore
import app.ui.RatingDialogFragment
import app.ui.ShareDialog
import ixvelio.app.remove.R
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class SettingActivityTest {
    @After
    fun stop() {
        // runBlocking waits until the edit is written, so the store is empty before the next test
        // builds its activity.
        runBlocking { app.dataStore.edit { it.clear() } }
        stopKoin()
    }

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Moves the main looper's clock ahead one second and runs every task due by then, so posted
     * work such as fragment transactions is done before any check.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * setup() runs create, start, postCreate, resume and visible in turn; idle() then runs what
     * those callbacks posted.
     */
    private fun settings() = Robolectric.buildActivity(SettingActivity::class.java).setup().get().also { idle() }

    @Test
    fun eachRowFiresItsIntentOrDialogAndBackCloses() {
        val screen = settings()
        val b = screen.binding
        // Returns the next intent started after the click, or null if the click started none.
        fun opened(row: View): Intent { row.performClick(); idle(); return shadowOf(screen).nextStartedActivity }
        assertEquals(app.getString(R.string.faq_url), opened(b.layoutFaq).dataString)
        assertEquals(app.getString(R.string.terms_of_service_url), opened(b.layoutTermsOfService).dataString)
        // The feedback row's intent carries the mail intent in EXTRA_INTENT; the two-argument
        // getParcelableExtra exists from API 33 on, and !! fails the test when the extra is
        // absent.
        val mail = opened(b.layoutFeedback).getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // There is no idle() between these clicks: both dialog transactions run in the single
        // idle() below.
        b.layoutShare.performClick()
        b.layoutRate.performClick()
        idle()
        assertTrue(screen.supportFragmentManager.fragments.any { it is ShareDialog })
        assertTrue(screen.supportFragmentManager.fragments.any { it is RatingDialogFragment })
        // Watermarks are off in the in-app CONFIG, so the row is hidden.
        assertEquals(View.GONE, b.layoutWatermark.visibility)
        // isFinishing turns true as soon as finish() is called, with no lifecycle step needed.
        b.btnBack.performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aPremiumUserSeesThePlanInsteadOfTheBanner() {
        // A fresh store has no PRO_USER key, so the first activity shows the unlock banner.
        assertEquals(View.VISIBLE, settings().binding.bannerUnlockPro.visibility)
        // The edit is written before the second activity is built, so that activity starts as
        // premium.
        runBlocking { app.dataStore.edit { it[booleanPreferencesKey("PRO_USER")] = true } }
        val premium = settings()
        assertEquals(View.GONE, premium.binding.bannerUnlockPro.visibility)
        assertEquals(View.VISIBLE, premium.binding.layoutPremiumPlan.visibility)
        premium.binding.layoutPremiumPlan.performClick()
        assertEquals("setting_premium_plan", shadowOf(premium).nextStartedActivity.getStringExtra("source"))
    }
}
