/*
 * Robolectric tests that open the style picker through its intent, against one stub backend shared
 * by the class. Each test waits until the view model holds categories and then drives the real
 * views. The first test checks the category data, the pages, tab selection and the tutorial that
 * is saved in shared preferences. The second checks that, with a photo already picked, tapping a
 * style opens the render quality sheet and stores the chosen quality. It also checks that a sheet
 * restored after the activity is recreated still leads to the result screen.
 */
package ixvelio.app.remove.screen.anime

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import ixvelio.app.remove.screen.anime.effects.EffectSelectionActivity
import ixvelio.app.remove.screen.anime.result.QuaroVikActivity
import java.time.Duration
import nortabex.NortaBexSheet
import nortabex.RenderQuality
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.ConscryptMode
import ixvelio.app.remove.ScreenTests
import stub.backend.StubBackend

/** The anime style picker against the stub backend, opened the way Home and openService open it. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class EffectSelectionActivityTest {
    /**
     * The backend starts once per class and stays up across tests, which is why hit counts are
     * compared against values read at the start of a test.
     */
    companion object {
        private lateinit var backend: StubBackend

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = ScreenTests.startBackend()
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }

    /**
     * Koin is started again by each new application setup, so the previous graph must be stopped
     * after each test.
     */
    @After
    fun stop() = stopKoin()

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Idles the main looper in 50 ms steps until done returns a non-null value, which is how the
     * tests wait for work that runs off the main thread.
     */
    private fun <T> runUntil(done: () -> T?): T? = ScreenTests.await({ shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }, get = done)

    /**
     * Overwritten by each picker call; the recreate in the second test acts on the most recent
     * activity.
     */
    private lateinit var controller: ActivityController<EffectSelectionActivity>

    private fun picker(photoSelected: Boolean): EffectSelectionActivity {
        // A fixed device id keeps every run identical.
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5f0c2b9e4a7d1e36")
        val intent = Intent(app, EffectSelectionActivity::class.java).putExtra("extra_is_photo_selected", photoSelected)
        // setup drives the activity through create, start and resume, so the state collector is
        // already running.
        controller = Robolectric.buildActivity(EffectSelectionActivity::class.java, intent).setup()
        val activity = controller.get()
        // Categories arrive from the backend off the main thread; an empty list means the load has
        // not finished.
        runUntil { activity.viewModel.uiState.value.categories.takeIf { it.isNotEmpty() } }
        // The extra second lets the pager attach its fragments and the grids bind.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return activity
    }

    /**
     * Only the page on screen is resumed under ViewPager2, so filtering on isResumed plus the
     * category argument picks that page's fragment and not a kept neighbour.
     */
    private fun EffectSelectionActivity.page(index: Int): RecyclerView {
        binding.viewPager.setCurrentItem(index, false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val fragment = supportFragmentManager.fragments.first { it.isResumed && it.arguments?.getString("category") == viewModel.uiState.value.categories[index].categoryName }
        return fragment.requireView().findViewById<RecyclerView>(ixvelio.app.remove.R.id.recyclerView)!!
    }

    @Test
    fun stylesFromTheServerArePagedByCategoryAndTheTutorialShowsOnce() {
        val activity = picker(photoSelected = false)
        val categories = activity.viewModel.uiState.value.categories
        // "All" first, then the stub's categories in the order of its catalogue.
        assertEquals(listOf(4, 2, 2), categories.map { it.effects.size })
        assertEquals(listOf("Anime", "Art"), categories.drop(1).map { it.categoryName })
        assertEquals(3, activity.binding.viewPager.adapter!!.itemCount)
        assertEquals(3, activity.binding.categoryList.adapter!!.itemCount)
        // Page 2 is "Art", whose grid holds its 2 styles.
        assertEquals(2, activity.page(2).adapter!!.itemCount)
        // Tapping a category tab turns the pager to its page.
        activity.binding.categoryList.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(ixvelio.app.remove.R.id.name)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(1, activity.binding.viewPager.currentItem)

        // Robolectric starts each test with empty preferences, so the tutorial is inflated on
        // first open.
        val tutorial = activity.tutorialBinding!!
        assertEquals(View.VISIBLE, tutorial.root.visibility)
        tutorial.btnTutorialAction.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.GONE, tutorial.root.visibility)
        // Dismissing the tutorial saves this flag, which the next open reads.
        assertTrue(app.getSharedPreferences("snap_edit", 0).getBoolean("SHOWN_ANIME_STYLE_SELECTION_TUTORIAL", false))

        // Same test, so the saved flag is still present: render never inflates the stub and
        // tutorialBinding stays null.
        val again = picker(photoSelected = false)
        assertNull(again.tutorialBinding)
    }

    @Test
    fun withAPhotoPickedTheRenderQualitySheetAsksAndKeepsTheChoice() {
        // openService("anime") opens the picker with the photo already picked; the default config
        // offers "super" and "simple".
        val activity = picker(photoSelected = true)
        // Page 0 is the all-styles page; its first item is the stub's first style.
        activity.page(0).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // No screen opens yet, because the quality sheet comes first.
        assertNull(shadowOf(activity).nextStartedActivity)
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<NortaBexSheet>().single()
        sheet.binding.fastRender.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val context = activity.viewModel.animeRepository.animeContext
        // Style id and render type are compared as one pair, so one failure shows both.
        assertEquals("anime" to RenderQuality.FAST_RENDER, context.effect!!.styleId to context.renderType)
        assertEquals(QuaroVikActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The sheet removes itself once a choice is made.
        assertFalse(sheet.isAdded)

        // A sheet that the system restored with a recreated screen still opens the result.
        activity.page(0).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Recreation restores the open sheet without its callback; the new activity's onCreate
        // gives it one again, and that is the path this click exercises.
        val again = controller.recreate().get()
        again.supportFragmentManager.fragments.filterIsInstance<NortaBexSheet>().single().binding.bestLook.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Safe calls make a missing launch fail as an assertion rather than a
        // NullPointerException.
        assertEquals(QuaroVikActivity::class.java.name, shadowOf(again).nextStartedActivity?.component?.className)
    }
}
