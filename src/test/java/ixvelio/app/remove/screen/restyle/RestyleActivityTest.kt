/*
 * Checks the restyle screen under Robolectric, reached through the image picker with a bundled raw
 * sample. It runs against a backend that ScreenTests starts once per class. Tests read the style
 * list from the Epoxy adapter, stop the backend to force a failure, and compare mean colours of
 * the shown image, the original and the restyled file to tell which one is on screen. Saves go
 * through a Gallery provider that writes MediaStore inserts to cache files. startBackend can be
 * called outside the class hooks, so a test that stops the backend can start it again.
 */
package ixvelio.app.remove.screen.restyle

import android.Manifest
import android.app.Application
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.ui.CommonDialogFragment
import app.ui.SaveFinishDialogFragment
import app.ui.SimpleDownloadImageFragment
import java.io.File
import app.models.EffectItemModel
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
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

/** The Restyle screen as the picker opens it for a picked sample image, against the stub backend. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RestyleActivityTest {
    companion object {
        /**
         * Nullable, so stopBackend does nothing if no backend was assigned; a test that stops it
         * assigns a new one through startBackend.
         */
        private var backend: StubBackend? = null

        fun startBackend() {
            backend = ScreenTests.startBackend()
        }

        @BeforeClass @JvmStatic
        fun start() = startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() { backend?.stop() }
    }

    /** The device gallery: each image inserted into MediaStore is kept in a file. */
    class Gallery : ContentProvider() {
        /**
         * Counts inserts so that each gets its own id, 1, 2 and so on, appended to the given Uri.
         */
        private var count = 0L
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri = ContentUris.withAppendedId(uri, ++count)
        /**
         * The id is the Uri's last segment, so image 1 is written to and read from
         * cache/gallery-1; the caller's mode string is passed through unchanged.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File(context!!.cacheDir, "gallery-${uri.lastPathSegment}"), ParcelFileDescriptor.parseMode(mode))
        /**
         * Only insert and openFile hold data: query returns no cursor, and delete and update
         * report 0 rows.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) = null
        /**
         * Every Uri reports JPEG, whatever was stored under it.
         */
        override fun getType(uri: Uri) = "image/jpeg"
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @After
    fun stop() = stopKoin()

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    /** Runs the main looper until [get] gives a value; network and file work run on other threads. */
    private fun <T> await(get: () -> T?): T? = ScreenTests.await(::idle, 15_000, get)

    /** The picker with the restyle feature, a sample picked, and the screen it starts. */
    private fun restyle(): RestyleActivity {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val pickerIntent = Intent(app, ImagePickerActivity::class.java).putExtra("FEATURE", "restyle")
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, pickerIntent).setup().get()
        idle()
        // The raw sample is referenced by an android.resource Uri built from the package name and
        // resource id, so no file copy is needed.
        picker.onImagePicked(Uri.parse("android.resource://${app.packageName}/${R.raw.restyle_demo_1}"), true)
        val next = await { shadowOf(picker).nextStartedActivity }!!
        assertEquals(RestyleActivity::class.java.name, next.component!!.className)
        // The idle after setup lets the screen's first requests go out before the test inspects
        // it.
        return Robolectric.buildActivity(RestyleActivity::class.java, next).setup().get().also { idle() }
    }

    /**
     * The loader counts as shown only while its fragment is added and visible; a missing fragment
     * gives false.
     */
    private fun RestyleActivity.loaderShown() =
        supportFragmentManager.findFragmentByTag("LoadingDialogFragment")?.isVisible == true

    @Test
    fun theStylesComeFromTheServer() {
        val screen = restyle()
        val names = await {
            // copyOfModels gives a snapshot of the Epoxy adapter's models, and only the
            // EffectItemModel rows carry style names.
            screen.binding.effects.adapter?.let { (it as com.airbnb.epoxy.EpoxyControllerAdapter).copyOfModels }
                ?.filterIsInstance<EffectItemModel>()?.map { it.name }?.takeIf { it.isNotEmpty() }
        }
        assertEquals(listOf("Sepia", "Noir", "Pop Art", "Ice", "Sunset"), names)
        // After loading, neither the loader nor the blocking overlay may remain on screen.
        assertFalse(screen.loaderShown())
        assertEquals(View.GONE, screen.binding.blockView.visibility)
    }

    @Test
    fun aStyleListFailureShowsTheErrorNotAStuckLoader() {
        // Stopping the backend before the screen is built makes its style request fail.
        backend!!.stop()
        try {
            val screen = restyle()
            val error = await { screen.supportFragmentManager.fragments.filterIsInstance<CommonDialogFragment>().firstOrNull() }
            assertNotNull("no error dialog", error)
            assertFalse(screen.viewModel.uiState.value.isLoading)
            assertFalse(screen.loaderShown())
            assertEquals(View.GONE, screen.binding.blockView.visibility)
        } finally {
            // finally restarts the backend so later tests in the class still have one, even when
            // an assertion above fails.
            startBackend()
        }
    }

    /** The mean colour of an image, drawn small. */
    private fun mean(image: Drawable): FloatArray {
        // Drawing into 16×16 scales any image down to 256 pixels, which keeps comparisons cheap
        // whatever the source size.
        val bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888)
        image.setBounds(0, 0, 16, 16)
        image.draw(Canvas(bitmap))
        val px = IntArray(256).also { bitmap.getPixels(it, 0, 16, 0, 0, 16, 16) }
        // Returns the mean red, green and blue, each from 0 to 255; alpha is ignored.
        return floatArrayOf(px.map { Color.red(it) }.average().toFloat(), px.map { Color.green(it) }.average().toFloat(), px.map { Color.blue(it) }.average().toFloat())
    }

    /**
     * Decodes the file at path and wraps it in a drawable, so it is measured the same way as the
     * shown image.
     */
    private fun mean(path: String) = mean(android.graphics.drawable.BitmapDrawable(app.resources, BitmapFactory.decodeFile(path)))

    /**
     * The squared distance between two mean colours; it is only compared, never used as a length,
     * so the square root is skipped.
     */
    private fun distance(a: FloatArray, b: FloatArray) = a.indices.sumOf { ((a[it] - b[it]) * (a[it] - b[it])).toDouble() }

    @Test
    fun aPickedStyleIsAppliedByTheServerAndCompareShowsTheOriginal() {
        val screen = restyle()
        val b = screen.binding
        await { b.effects.findViewHolderForAdapterPosition(1) }!!.itemView.performClick() // Noir
        // The first result only has to be non-empty, and the second only has to differ from it, so
        // each click is shown to have produced a new file.
        val noir = await { screen.viewModel.uiState.value.restyledImagePath.takeIf { it.isNotEmpty() } }!!
        await { b.effects.findViewHolderForAdapterPosition(0) }!!.itemView.performClick() // Sepia
        val sepia = await { screen.viewModel.uiState.value.restyledImagePath.takeIf { it != noir } }!!
        // The first restyle sends the image itself and the second refers to it by image_id;
        // restyles() lists each request's field names in order.
        assertEquals(listOf(setOf("input_image", "style_id"), setOf("image_id", "style_id")), backend!!.restyles())
        // Waits until the pad is tagged with the sepia path and the loader is gone, so the
        // drawable read next is the result.
        await { b.vSnapPad.tag.takeIf { it == sepia && !screen.loaderShown() } }
        assertTrue(b.applyButton.isEnabled)
        assertEquals(View.VISIBLE, b.btnCompare.visibility)
        val original = mean(screen.viewModel.uiState.value.originalImagePath)
        val shown = { await { b.vSnapPad.drawable }!!.let(::mean) }
        val result = shown()
        // A result whose mean colour is nearer the sepia file than the original shows the restyled
        // image is on screen.
        assertTrue(distance(result, mean(sepia)) < distance(result, original))

        // Both events share one down time, so they form a single gesture.
        val now = SystemClock.uptimeMillis()
        b.btnCompare.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        // While the button is held, the shown image should move nearer the original; await polls
        // because the swap may take a looper pass.
        val pressed = await { shown().takeIf { distance(it, original) < distance(it, mean(sepia)) } }
        assertNotNull("compare did not show the original", pressed)
        b.btnCompare.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        assertNotNull(await { shown().takeIf { distance(it, mean(sepia)) < distance(it, original) } })
    }

    @Test
    fun saveGoesThroughTheAdToTheGalleryThenThePopup() {
        // Registered under MediaStore's authority before the screen is built, so the save's insert
        // and file writes reach Gallery.
        Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
        val screen = restyle()
        val b = screen.binding
        await { b.effects.findViewHolderForAdapterPosition(0) }!!.itemView.performClick()
        val sepia = await { screen.viewModel.uiState.value.restyledImagePath.takeIf { it.isNotEmpty() && !screen.loaderShown() } }!!
        val result = BitmapFactory.decodeFile(sepia) // the popup clears the temp files
        b.applyButton.performClick()
        idle()
        // A free user picks the standard save in the download popup; the ad stand-in closes at once.
        screen.supportFragmentManager.fragments.filterIsInstance<SimpleDownloadImageFragment>().single().binding.vFree.performClick()
        val popup = await { screen.supportFragmentManager.fragments.filterIsInstance<SaveFinishDialogFragment>().firstOrNull() }
        assertNotNull("no saved-image popup", popup)
        // resultUri is the Uri that Gallery.insert returned, so this reads back the file the save
        // wrote through openFile.
        val saved = app.contentResolver.openInputStream(popup!!.resultUri!!).use { BitmapFactory.decodeStream(it) }
        assertEquals(result.width to result.height, saved.width to saved.height)
        // The save also adds one to the restyle save count kept in the snap_edit preferences.
        assertEquals(1, app.getSharedPreferences("snap_edit", 0).getInt("SAVED_RESTYLE_IMAGE_COUNT", 0))
    }
}
