/*
 * Checks the home screen's navigation and dialogs under Robolectric. Each test builds HomeActivity
 * with storage permission granted, clicks a view, runs the main looper for two seconds of fake
 * time, and reads the intent the activity started. Entry buttons, banners, the service grid and
 * the tools sheet must open the image picker with the matching FEATURE extra, while the anime
 * entry opens its effect screen. The back press, the saved-image popup and the download-limit
 * dialog depend on the SharedPreferences file snap_edit, which the tests write directly.
 */
package ixvelio.app.remove.screen.home

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.home.RemoveBgOnboardingAction
import app.model.SaveImageResult
import app.ui.EnhanceAnnouncementDialog
import app.ui.DownloadLimitDialogFragment
import app.ui.ExitAppDialogFragment
import app.ui.RatingDialogFragment
import app.ui.SaveFinishDialogFragment
import app.ui.ShareDialog
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.anime.effects.EffectSelectionActivity
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class HomeActivityTest {
    @After
    fun stop() = stopKoin()

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Fake time, so the two seconds cost no real waiting.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    private fun home(): HomeActivity {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        return Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { idle() }
    }

    /**
     * Clicks, lets posts run, then returns the next started activity. nextStartedActivity removes
     * it from the shadow's queue, so each call sees only the intent from its own click.
     */
    private fun HomeActivity.open(view: View): Intent {
        view.performClick()
        idle()
        return shadowOf(this).nextStartedActivity
    }

    @Test
    fun eachToolEntryOpensItsPath() {
        val home = home()
        val b = home.binding
        // Pairs the started class with its FEATURE extra. The two banners both open the picker,
        // the first for remove_object and the second for remove_background.
        fun picker(view: View) = home.open(view).let { it.component!!.className to it.getStringExtra("FEATURE") }
        val pickerName = ImagePickerActivity::class.java.name
        assertEquals(pickerName to "remove_object", picker(b.btnRemoveObject))
        assertEquals(pickerName to "enhance_image", picker(b.btnEnhanceImage))
        assertEquals(pickerName to "restyle", picker(b.btnRestyle))
        assertEquals(pickerName to "remove_object", picker(b.layoutBanner1))
        assertEquals(pickerName to "remove_background", picker(b.layoutBanner2))
        val anime = home.open(b.btnAnime)
        assertEquals(EffectSelectionActivity::class.java.name, anime.component!!.className)
        // The default is true, so reading false proves the extra was set to false rather than left
        // out.
        assertFalse(anime.getBooleanExtra("extra_is_photo_selected", true))
    }

    @Test
    fun theEnhanceAnnouncementsTryNowOpensEnhance() {
        val home = home()
        // The dialog is shown directly, with its secondary callback set to the onboarding action
        // bound to home.
        val dialog = EnhanceAnnouncementDialog().apply { onSecondaryCallback = RemoveBgOnboardingAction(home) }
        dialog.show(home.supportFragmentManager, null)
        idle()
        // vPrimary is the try-now button, and it must open the picker for enhance.
        val pick = home.open(dialog.binding.vPrimary)
        assertEquals(ImagePickerActivity::class.java.name to "enhance_image", pick.component!!.className to pick.getStringExtra("FEATURE"))
    }

    @Test
    fun theServiceGridAndTheToolsSheetOpenTheirTools() {
        val home = home()
        val b = home.binding
        // The grid lists SERVICES_CONFIG's home_top_banner, which starts with remove_object.
        val grid = home.open(b.rvServices.findViewHolderForAdapterPosition(0)!!.itemView)
        assertEquals(ImagePickerActivity::class.java.name to "remove_object", grid.component!!.className to grid.getStringExtra("FEATURE"))

        // vAddPhoto opens the tools sheet inside toolsView, and the sheet's first entry must also
        // lead to the picker.
        b.vAddPhoto.performClick()
        idle()
        val sheet = b.toolsView.findViewById<RecyclerView>(R.id.rvServicesBottomSheet)
        val tool = home.open(sheet!!.findViewHolderForAdapterPosition(0)!!.itemView)
        assertEquals(ImagePickerActivity::class.java.name, tool.component!!.className)
    }

    @Test
    fun backAsksForARatingUntilRatedThenConfirmsTheExit() {
        val home = home()
        // Without submitted_rating, back shows the rating dialog instead of leaving.
        home.onBackPressed()
        idle()
        assertTrue(home.supportFragmentManager.fragments.any { it is RatingDialogFragment })

        // commit writes synchronously, so the next back press already sees the rating as submitted
        // and shows the exit confirmation instead.
        app.getSharedPreferences("snap_edit", 0).edit().putBoolean("submitted_rating", true).commit()
        home.onBackPressed()
        idle()
        val exit = home.supportFragmentManager.fragments.filterIsInstance<ExitAppDialogFragment>().single()
        exit.binding.btnExit.performClick()
        idle()
        assertTrue(home.isFinishing)
    }

    @Test
    fun theSavedImagePopupSharesTheImageThenOffersToShareTheApp() {
        val home = home()
        val saved = Uri.parse("android.resource://${app.packageName}/${R.raw.ixvelio_demo_1}")
        // Both uris are the bundled sample, and the chooser's inner intent must carry it as
        // EXTRA_STREAM.
        home.showSavedImagePopup(SaveImageResult(saved, saved))
        idle()
        val popup = home.supportFragmentManager.fragments.filterIsInstance<SaveFinishDialogFragment>().single()
        popup.binding.tvShare.performClick()
        idle()
        val chooser = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(saved, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))

        // Closing the popup then offers to share the app.
        popup.binding.btnClose.performClick()
        idle()
        assertTrue(home.supportFragmentManager.fragments.any { it is ShareDialog })
    }

    @Test
    fun theDownloadLimitDialogPlaysARewardedAdForFreeDownloads() {
        val prefs = app.getSharedPreferences("snap_edit", 0)
        // With 5 saved images stored before home starts, isFreeLimitReached is true, as asserted
        // next.
        prefs.edit().putInt("SAVED_IMAGE_COUNT", 5).commit()
        val home = home()
        assertTrue(home.isFreeLimitReached())
        home.showRewardAdDialog()
        idle()
        val dialog = home.supportFragmentManager.fragments.filterIsInstance<DownloadLimitDialogFragment>().single()
        dialog.binding.btnWatchAds.performClick()
        idle()
        // Watching the ad resets the count to 0, and the default of -1 tells a missing key apart
        // from a reset.
        assertEquals(0, prefs.getInt("SAVED_IMAGE_COUNT", -1))
        assertFalse(home.isFreeLimitReached())
    }
}
