/*
 * Robolectric tests of the anime result screen, reached the way a user reaches it. The style
 * picker is opened with no photo, its first style is tapped, and the image picker then gets a
 * sample image. Each step's activity is built from the intent the previous one started. The
 * backend is shared by the class, so each test reads endpoint hit counts first and checks deltas.
 * The tests cover image generation, refresh, a rate-limited retry, the video tab and its file, and
 * saving and sharing behind an ad.
 */
package ixvelio.app.remove.screen.anime

import android.Manifest
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.media3.ui.PlayerView
import coil.request.SuccessResult
import coil.result
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.ui.CommonDialogFragment
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.anime.effects.EffectSelectionActivity
import ixvelio.app.remove.screen.anime.result.QuaroVikActivity
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowLog
import quarovik.SaveImageSuccessDialogFragment
import ixvelio.app.remove.ScreenTests
import stub.backend.StubBackend

/**
 * The anime result screen against the stub backend, reached the way the app reaches it: a style in
 * the style picker, then a photo in the image picker.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class QuaroVikActivityTest {
    /**
     * One stub backend for the class; the tests never assume counts start at zero.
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
     * Each resultScreen call sets up fresh activities and Koin with them, so the graph is stopped
     * after every test.
     */
    @After
    fun stop() = stopKoin()

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Default 500 ms of main-looper time, used after clicks that start fragment transactions or
     * launches.
     */
    private fun idle(ms: Long = 500) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Polls in 50 ms looper steps until done returns non-null.
     */
    private fun <T> runUntil(done: () -> T?): T? = ScreenTests.await({ idle(50) }, get = done)

    /** Home's anime entry: the style picker, its first style, the picker's first sample image. */
    private fun resultScreen(): QuaroVikActivity {
        // A fixed device id keeps every run identical.
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5f0c2b9e4a7d1e36")
        val styles = Robolectric.buildActivity(EffectSelectionActivity::class.java,
            Intent(app, EffectSelectionActivity::class.java).putExtra("extra_is_photo_selected", false)).setup().get()
        runUntil { styles.viewModel.uiState.value.categories.takeIf { it.isNotEmpty() } }
        idle(1000)
        // The only resumed fragment is page 0's grid, so its first item is the first style
        // overall.
        val grid = styles.supportFragmentManager.fragments.first { it.isResumed }.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        val pickerIntent = shadowOf(styles).nextStartedActivity
        // The picker must be told the anime feature so that it forwards to the anime result
        // screen.
        assertEquals(ImagePickerActivity::class.java.name to "anime", pickerIntent.component!!.className to pickerIntent.getStringExtra("FEATURE"))

        // Granted before setup so the picker can read the image without asking.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, pickerIntent).setup().get()
        // A raw resource uri stands in for a gallery pick; the picker then starts the next screen
        // on its own.
        picker.onImagePicked(Uri.parse("android.resource://${app.packageName}/${R.raw.ixvelio_demo_1}"), true)
        // The picker works off the main thread, so the test waits for its launch instead of
        // reading it at once.
        val next = runUntil { shadowOf(picker).nextStartedActivity }!!
        assertEquals(QuaroVikActivity::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(QuaroVikActivity::class.java, next).setup().get()
    }

    /**
     * Waits for exactly n results with no popup in the state; a rate-limit dialog keeps the popup
     * set and blocks this.
     */
    private fun QuaroVikActivity.awaitResults(n: Int) =
        runUntil { viewModel.uiState.value.takeIf { it.results.size == n && it.popup == null } }!!

    @Test
    fun generateShowsTheResultImageRefreshMakesAnotherAndARateLimitAsksToWaitThenRetries() {
        val before = backend.hits("api/imagen/v1")
        val screen = resultScreen()
        val first = screen.awaitResults(1)
        // Opening the screen triggers exactly one generation request.
        assertEquals(before + 1, backend.hits("api/imagen/v1"))
        assertEquals("Anime", screen.binding.title.text.toString())
        // The selected result is a local file with content, not only a url.
        assertTrue(File(first.selected!!.path).length() > 0)
        val image = screen.findViewById<ImageView>(R.id.resultImage)!!
        assertNotNull(runUntil { image.drawable })
        // Holding the image shows the photo; letting go, the result.
        for ((action, path) in listOf(MotionEvent.ACTION_DOWN to first.tempImagePath, MotionEvent.ACTION_UP to first.selected!!.path)) {
            image.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1f, 1f, 0))
            assertNotNull(runUntil { (image.result as? SuccessResult)?.takeIf { it.request.data == File(path) } })
        }

        screen.binding.refresh.performClick()
        val second = screen.awaitResults(2)
        assertEquals(before + 2, backend.hits("api/imagen/v1"))
        // A refresh appends its result and selects it, so index 1 holds the second result.
        assertEquals(second.results[1], second.selected)

        // The next call is refused with a 90 second wait, which the dialog formats as 1m30s (1
        // minute and 30 seconds).
        backend.rateLimitNext("api/imagen/v1", 90)
        screen.binding.refresh.performClick()
        val dialog = runUntil { screen.supportFragmentManager.fragments.filterIsInstance<CommonDialogFragment>().firstOrNull() }!!
        assertEquals(app.getString(R.string.popup_error_rate_limit_title), dialog.title)
        assertTrue(dialog.message.toString().contains("1m30s"))
        assertEquals(View.VISIBLE, screen.binding.btnRetry.visibility)
        screen.binding.btnRetry.performClick()
        screen.awaitResults(3)
        // Four requests in all: the first result, the refresh, the refused attempt and the retry.
        assertEquals(before + 4, backend.hits("api/imagen/v1"))
        // Back asks before leaving an image result.
        screen.binding.imgBack.performClick()
        // With an image result present, back shows a confirmation instead of finishing.
        assertNotNull(runUntil { screen.supportFragmentManager.fragments.filterIsInstance<app.ui.ConfirmDialogFragment>().firstOrNull() })
    }

    @Test
    fun theVideoTabGeneratesTheVideoDownloadsItAndPlaysIt() {
        // Image and video counts are taken together so each can be checked on its own later.
        val before = backend.hits("api/imagen/v1") to backend.hits("api/video/v1/generate")
        val screen = resultScreen()
        screen.awaitResults(1)
        assertTrue(screen.binding.videoEffect.isShown)
        screen.binding.videoEffect.performClick()
        // An empty filePath means the video is generated but not yet downloaded, so the test waits
        // for a non-empty path.
        val video = runUntil { screen.viewModel.uiState.value.selected?.takeIf { it.filePath.isNotEmpty() } }!!
        assertEquals(before.second + 1, backend.hits("api/video/v1/generate"))
        assertTrue(video.videoUrl.endsWith(".mp4"))
        val file = File(video.filePath)
        // Downloads go to a videos folder inside the app's files directory.
        assertEquals(File(app.filesDir, "videos"), file.parentFile)
        assertTrue(file.length() > 0)
        // The video fragment shares the activity's view model: no second image request.
        assertEquals(before.first + 1, backend.hits("api/imagen/v1"))
        // The player gets its media item only after the video fragment attaches, so this is
        // polled.
        val player = runUntil { screen.findViewById<PlayerView>(R.id.videoView)?.player?.currentMediaItem }!!
        assertEquals(Uri.parse(video.filePath), player.localConfiguration!!.uri)
        screen.binding.imageOnly.performClick()
        // The tab index changes at once; the fragment swap needs the idle below.
        assertEquals(1, screen.viewModel.uiState.value.tab)
        // The image tab's fragment takes the container back from the video's.
        idle()
        assertNull(screen.findViewById<PlayerView>(R.id.videoView))
        assertNotNull(screen.findViewById<ImageView>(R.id.resultImage))
    }

    @Test
    fun saveGoesToTheGalleryAfterTheAdAndShareFiresTheShareIntents() {
        val screen = resultScreen()
        screen.awaitResults(1)
        val share = screen.binding.layoutQuaroVikShare
        val resolver = shadowOf(app.contentResolver)
        // Counts the content resolver's recorded inserts into one MediaStore collection.
        fun inserts(uri: Uri) = resolver.insertStatements.count { it.uri == uri }
        // Each ad that completes logs one line under the "Ads" tag, and these are counted.
        fun adsShown() = ShadowLog.getLogsForTag("Ads").count { it.msg.contains("shown and dismissed") }
        val ads = adsShown()

        share.save.performClick()
        // Nothing is inserted right after the tap, because the gallery write waits for the ad to
        // finish.
        assertEquals(0, inserts(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) // the ad plays first
        assertNotNull(runUntil { screen.supportFragmentManager.fragments.filterIsInstance<SaveImageSuccessDialogFragment>().firstOrNull() })
        assertEquals(ads + 1, adsShown())
        // The ad has run, and exactly one image insert followed it.
        assertEquals(1, inserts(MediaStore.Images.Media.EXTERNAL_CONTENT_URI))
        share.shareFacebook.performClick()
        val facebook = shadowOf(app).nextStartedActivity
        // This share button fires a direct send intent to a fixed app package with an image type,
        // not a chooser.
        assertEquals(listOf(Intent.ACTION_SEND, "com.facebook.katana", "image/*"), listOf(facebook.action, facebook.`package`, facebook.type))
        share.shareMore.performClick()
        // The generic share button wraps the send in a system chooser.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(app).nextStartedActivity.action)

        screen.binding.videoEffect.performClick()
        runUntil { screen.viewModel.uiState.value.selected?.filePath?.takeIf { it.isNotEmpty() } }
        share.save.performClick()
        // Saving a video records the saved path in the selected result; an empty path means the
        // save has not finished.
        val saved = runUntil { screen.viewModel.uiState.value.selected?.savedVideoPath?.takeIf { it.isNotEmpty() } }!!
        assertEquals(1, inserts(MediaStore.Video.Media.EXTERNAL_CONTENT_URI))
        // The video save also waits for its own ad.
        assertEquals(ads + 2, adsShown())
        share.shareInstagram.performClick()
        val instagram = runUntil { shadowOf(app).nextStartedActivity }!!
        assertEquals(listOf("com.instagram.android", "video/*"), listOf(instagram.`package`, instagram.type))
        // The share target receives the saved gallery uri as the stream, not the app-private file.
        assertEquals(Uri.parse(saved), instagram.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
    }
}
