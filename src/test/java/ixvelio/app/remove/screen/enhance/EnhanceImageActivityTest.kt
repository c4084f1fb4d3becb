/*
 * Drives the Enhance screen under Robolectric against a stub backend that serves the whole class,
 * and reaches the screen the way a user does. The image picker is opened for the enhance feature
 * and given the bundled sample, and the intent it then starts is used to build the screen.
 * Per-test request counts come from subtracting a baseline taken in @Before from the backend's
 * running totals. @After clears the DataStore and stops Koin, so each test starts as a free user
 * with a fresh graph. Tests step the main looper until view model values appear, then check sizes,
 * endpoint hits, slider clipping, premium gating, saves into a fake MediaStore, and tutorials.
 */
package ixvelio.app.remove.screen.enhance

import android.Manifest
import android.app.Application
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import app.ui.SaveFinishDialogFragment
import app.ui.SelectEnhanceModeDialog
import app.ui.SimpleDownloadImageFragment
import java.io.File
import android.content.Intent
import android.graphics.BitmapFactory
import android.view.View
import app.remove.enhance.ImageCompareComponent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.remove.ext.dataStore
import app.remove.enhance.EnhanceImageViewModel
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode
import ixvelio.app.remove.ScreenTests
import stub.backend.StubBackend

/** The Enhance screen against the stub backend, opened the way the image picker opens it. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EnhanceImageActivityTest {
    /** The device gallery: MediaStore inserts become files in a folder of the test. */
    class Gallery : ContentProvider() {
        /**
         * Created on first use from the provider's context, so the folder exists before any insert
         * or open reaches it.
         */
        private val dir by lazy { File(context!!.cacheDir, "gallery").apply { mkdirs() } }
        /**
         * The non-null assertion relies on the folder having been created by mkdirs above.
         */
        fun images() = dir.listFiles()!!.toList()
        override fun onCreate() = true
        /**
         * The new id is the current file count plus one, so the first save gets id 1 and the
         * second gets id 2. An empty file named after that id is created so that openFile can open
         * it for writing. Delete never removes anything, so ids only grow.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri = ContentUris.withAppendedId(uri, images().size + 1L)
            .also { File(dir, it.lastPathSegment!!).createNewFile() }
        /**
         * Maps the uri's last segment back to the file that insert created, and parseMode turns a
         * mode such as "w" or "rw" into the open flags.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File(dir, uri.lastPathSegment!!), ParcelFileDescriptor.parseMode(mode))
        /**
         * Returns no cursor, because this gallery only stores images and lists nothing.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) = null
        /**
         * Every entry reports itself as a JPEG, while delete and update change nothing and report
         * zero rows.
         */
        override fun getType(uri: Uri) = "image/jpeg"
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    companion object {
        /**
         * Started once and shared by all tests, so its hit counts accumulate across the class;
         * hits subtracts a baseline for that reason.
         */
        private lateinit var backend: StubBackend

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = ScreenTests.startBackend()
            // Sets a fixed ANDROID_ID before any screen starts, so code that reads it sees the
            // same value in every test.
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5f0c2b9e4a7d1e36")
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }

    /** Requests each endpoint got during this test; the server serves the whole class. */
    private val seen = mutableMapOf<String, Int>()
    private fun hits(path: String) = backend.hits(path) - seen.getOrPut(path) { backend.hits(path) }

    /**
     * Records the baseline for both endpoints before the screen opens, so requests made while it
     * opens are counted instead of being absorbed into the baseline.
     */
    @Before
    fun count() = listOf("api/v2/enhance", "api/v2/pro/enhance").forEach { hits(it) }

    @After
    fun stop() {
        // Clears every preference, including the PRO_USER flag one test sets, so the next test
        // starts as a free user; stopKoin discards the dependency graph so it can be started
        // again.
        runBlocking { app.dataStore.edit { it.clear() } }
        stopKoin()
    }

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Advances the main looper by 100 ms of fake time and runs whatever posts fall due; await
     * repeats it.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** Runs the main looper until [get] gives a value; uploads and decoding run on other threads. */
    private fun <T> await(get: () -> T?): T? = ScreenTests.await(::idle, get = get)

    /**
     * The bundled raw sample as an android.resource uri, handed to the picker as if it were a
     * picked image.
     */
    private fun sample() = Uri.parse("android.resource://${app.packageName}/${R.raw.ixvelio_demo_1}")

    /**
     * Grants storage permission first so the picker isn't held at a permission prompt, then
     * creates, starts and resumes it with the enhance feature and runs its first posts.
     */
    private fun picker(): ImagePickerActivity {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val intent = Intent(app, ImagePickerActivity::class.java).putExtra("FEATURE", "enhance_image")
        return Robolectric.buildActivity(ImagePickerActivity::class.java, intent).setup().get().also { idle() }
    }

    /** The picker prepares the picked image and starts the screen with the extras it sets. */
    private fun enhanceScreen(): EnhanceImageActivity {
        val picker = picker()
        // openResult is where the picker prepares the image, and the next activity is started only
        // after that work ends, hence the await.
        picker.openResult(sample())
        val next = await { shadowOf(picker).nextStartedActivity }!!
        assertEquals(EnhanceImageActivity::class.java.name, next.component!!.className)
        // Building from the picker's own intent gives the screen exactly the extras the picker
        // set.
        return Robolectric.buildActivity(EnhanceImageActivity::class.java, next).setup().get()
    }

    /**
     * inJustDecodeBounds reads only the header, so no pixels are allocated; the result is width to
     * height.
     */
    private fun size(path: String) = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        .also { BitmapFactory.decodeFile(path, it) }.let { it.outWidth to it.outHeight }

    @Test
    fun enhancesAt2xAndComparesWithTheOriginal() {
        val screen = enhanceScreen()
        val result = await { screen.viewModel.processedImage.value }!!
        idle()
        // Exactly one request to the free endpoint and none to the pro one since @Before, because
        // a free user is served by api/v2/enhance.
        assertEquals(1, hits("api/v2/enhance"))
        assertEquals(0, hits("api/v2/pro/enhance"))
        // _editedPath is the image the screen works from, so a 300×200 input, for example, must
        // come back as 1200×800.
        val original = size(screen.viewModel._editedPath.value!!)
        // The server doubles the image and the screen doubles it again for small images.
        assertEquals(original.first * 4 to original.second * 4, size(result))
        // The slider splits the original and the result at its seekbar.
        val slider = screen.binding.vSnapPad.slider.binding
        // The after image loads asynchronously, and the visibility and clip checks need both
        // halves drawn.
        await { slider.afterImageViewId.drawable }
        assertTrue(slider.seekbar.isShown && slider.beforeImageViewId.drawable != null)
        // The assertions expect a progress of 2500 to put the split at a quarter of each frame's
        // width; for example, 1000 px wide frames clip at 250, before on the right edge and after
        // on the left.
        slider.seekbar.progress = 2500
        assertEquals(slider.flBefore.width / 4, slider.flBefore.clipBounds.right)
        assertEquals(slider.flAfter.width / 4, slider.flAfter.clipBounds.left)
        // 4x is for premium users: a free user is offered the plan.
        screen.binding.btnZoom4x.performClick()
        assertEquals(PremiumPlanActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun aPremiumUserEnhancesAt2xAnd4xOnTheProEndpoint() {
        // Set before the screen is built, so the very first enhance already goes to the pro
        // endpoint.
        runBlocking { app.dataStore.edit { it[booleanPreferencesKey("PRO_USER")] = true } }
        val screen = enhanceScreen()
        val at2x = await { screen.viewModel.processedImage.value }!!
        assertEquals(1, hits("api/v2/pro/enhance"))
        screen.binding.btnZoom4x.performClick()
        // Waits for a value different from the 2x path, because a plain non-null check would
        // return the 2x result at once.
        val at4x = await { screen.viewModel.processedImage.value?.takeIf { it != at2x } }!!
        assertEquals(2, hits("api/v2/pro/enhance"))
        // At 4x the server's result is kept as it is.
        val original = size(screen.viewModel._editedPath.value!!)
        assertEquals(original.first * 4 to original.second * 4, size(at4x))
        assertEquals(0, hits("api/v2/enhance"))
        // After the 4x result arrives the 4x button is disabled.
        assertFalse(screen.binding.btnZoom4x.isEnabled)
    }

    @Test
    fun anAlternativeFaceModelChangesTheResult() {
        val screen = enhanceScreen()
        // Face detection and enhancement finish separately, so each is awaited on its own.
        // faces[0] is the face whose tile is clicked below.
        val faces = await { screen.viewModel.additionalFaceState.value.faces.takeIf { it.isNotEmpty() } }!!
        val enhanced = await { screen.viewModel.processedImage.value?.takeIf { screen.viewModel.isEnhanceFinished } }!!
        idle()
        assertTrue(screen.binding.modelSelector.isShown)
        // The face's tile follows the original image's tile; then its second model is picked.
        val tile = await { screen.binding.rvFaces.findViewHolderForAdapterPosition(1) }!!
        tile.itemView.performClick()
        val vm = screen.viewModel
        // The editor state changes after the click, and matching faceId ties the FaceSelected
        // state to the detected face.
        assertNotNull(await { (vm.currentEditorState() as? EnhanceImageViewModel.EditorState.FaceSelected)?.takeIf { it.id == faces[0].faceId } })
        // The face shows with its first model, then with the second.
        val first = await { vm.processedImage.value?.takeIf { it != enhanced && !vm._isLoadingFlow.value } }!!
        // optionViews[1] is the second model, so selectedModel reads 1 afterwards because the
        // indices start at 0.
        screen.optionViews[1].performClick()
        val second = await { vm.processedImage.value?.takeIf { it != first && !vm._isLoadingFlow.value } }!!
        val before = BitmapFactory.decodeFile(first)
        val after = BitmapFactory.decodeFile(second)
        // The second model keeps the dimensions but changes the pixels.
        assertEquals(before.width to before.height, after.width to after.height)
        assertFalse(before.sameAs(after))
        assertEquals(1, screen.faceController.selectedModel)
    }

    @Test
    fun aFreeSaveShowsItsAdThenLandsInTheGalleryAndTheProSaveIsGated() {
        // Registers the fake gallery under MediaStore's authority before the screen starts, so
        // saves land in the test's folder.
        val gallery = Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
        val screen = enhanceScreen()
        val result = size(await { screen.viewModel.processedImage.value?.takeIf { screen.viewModel.isEnhanceFinished } }!!)
        idle()
        screen.binding.saveButton.performClick()
        idle()
        val sheet = screen.supportFragmentManager.findFragmentByTag("DownloadEnhanceImageFragment") as SimpleDownloadImageFragment
        // The sheet's pro choice sends a free user to the plan and must write nothing to the
        // gallery.
        sheet.binding.vPro.performClick()
        idle()
        assertEquals(PremiumPlanActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertTrue(gallery.images().isEmpty())

        sheet.binding.vFree.performClick()
        // The popup appears once the save completes, and the gallery's only entry must then have
        // the result's dimensions.
        val popup = await { screen.supportFragmentManager.fragments.filterIsInstance<SaveFinishDialogFragment>().firstOrNull() }
        assertNotNull("no saved-image popup", popup)
        val saved = BitmapFactory.decodeFile(gallery.images().single().path)
        assertEquals(result, saved.width to saved.height)
        // The popup leaves the result the screen shows: a second save reaches the gallery too.
        screen.binding.saveButton.performClick()
        idle()
        (screen.supportFragmentManager.findFragmentByTag("DownloadEnhanceImageFragment") as SimpleDownloadImageFragment).binding.vFree.performClick()
        // The second insert gets id 2 under the gallery's count-plus-one rule, so a savedUri
        // ending in 2 marks the second save as done.
        await { screen.viewModel.savedImage?.takeIf { it.savedUri.lastPathSegment == "2" } }
        assertEquals(result, BitmapFactory.decodeFile(gallery.images()[1].path).let { it.width to it.height })
    }

    @Test
    fun theTutorialsShowOnceAndTheirListenersDismissThem() {
        val screen = enhanceScreen()
        val beforeAfter = await { screen.tutorialView }!!
        // Switches to single-image mode first, so the tutorial's action is seen to dismiss the
        // tutorial and bring the slider back.
        screen.binding.vSnapPad.displayMode = ImageCompareComponent.DisplayMode.SINGLE_IMAGE
        beforeAfter.findViewById<View>(R.id.btnTutorialAction)!!.performClick()
        assertFalse(beforeAfter.isAttachedToWindow)
        assertTrue(screen.binding.vSnapPad.slider.isShown)
        // Faces were found: the model choice's tutorial follows.
        val selectModel = await { screen.tutorialView }!!
        // Clicking the spotlight itself dismisses this tutorial.
        selectModel.findViewById<View>(R.id.tutorialSpotlight)!!.performClick()
        assertFalse(selectModel.isAttachedToWindow)
        // The DataStore is cleared only in @After, so this second screen sees what the first
        // stored and shows no tutorial once enhancing ends.
        val next = enhanceScreen()
        await { next.viewModel.processedImage.value?.takeIf { next.viewModel.isEnhanceFinished } }
        idle()
        assertNull(next.tutorialView)
    }

    @Test
    fun thePickersModeSheetOpensTheScreenForFreeAndThePlanForPro() {
        val picker = picker()
        // Each call picks the sample again, which reopens the mode sheet, and the sheet is then
        // found by its tag.
        fun sheet(): SelectEnhanceModeDialog {
            picker.onImagePicked(sample(), true)
            idle()
            return picker.supportFragmentManager.findFragmentByTag("ENHANCE_MODE_SELECT_DIALOG_FRAGMENT") as SelectEnhanceModeDialog
        }
        // The pro option sends a free user to the plan and tags the intent with source
        // select_enhance_quality.
        sheet().requireView().findViewById<android.view.View>(R.id.layoutPro)!!.performClick()
        idle()
        val plan = shadowOf(picker).nextStartedActivity
        assertEquals(PremiumPlanActivity::class.java.name, plan.component!!.className)
        assertEquals("select_enhance_quality", plan.getStringExtra("source"))

        sheet().requireView().findViewById<android.view.View>(R.id.layoutFree)!!.performClick()
        val next = await { shadowOf(picker).nextStartedActivity }!!
        assertEquals(EnhanceImageActivity::class.java.name, next.component!!.className)
        // The flag is true because onImagePicked was given true, marking the pick as a sample.
        assertTrue(next.getBooleanExtra("ARG_IS_SAMPLE_IMAGE", false))
    }
}
