/*
 * Runs the remove-background screen end to end under Robolectric, opened the way a user reaches
 * it. The image picker receives a copied sample photo, and the intent it starts is used to build
 * RemoveBackgroundActivity. One backend from ScreenTests is started for the whole class and
 * stopped after it, and Koin is stopped after each test. Helpers find the nav host's current
 * fragment, wait for the editor's mask and read back the edited bitmap. The tests then drive the
 * brush, crop, background and save flows with clicks and synthetic touches, checking pixel alpha,
 * view-model state and gallery inserts.
 */
package ixvelio.app.remove.screen.removebg

import android.Manifest
import app.crop.RatioItemView
import app.ui.ConfirmDialogFragment
import android.app.Activity
import android.app.Application
import android.graphics.drawable.ColorDrawable
import app.photo.BackgroundItem
import colorpicker.ColorPickerFragment
import com.google.android.material.slider.Slider
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundFragment
import ixvelio.app.remove.screen.removebg.editbackground.RemoveBackgroundImagePickerActivity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import app.ui.SimpleDownloadImageFragment
import android.view.MotionEvent
import android.view.View
import app.removebg.editor.BrushMode
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.ui.SaveFinishDialogFragment
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import ixvelio.app.remove.screen.removebg.crop.CropImageFragment
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** The Remove Background screen as the picker opens it, against the stub backend. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RemoveBackgroundActivityTest {
    companion object {
        /**
         * Shared by every test of the class; it is assigned once in startBackend before any test
         * runs.
         */
        private lateinit var backend: StubBackend

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = ScreenTests.startBackend()
            // A fixed Android ID is written into secure settings once, for all tests of the class.
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5f0c2b9e4a7d1e36")
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }

    @After
    fun stop() = stopKoin()

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Each pass runs 100 ms of main-looper time; await repeats it until its value appears.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /**
     * No limit is passed, so ScreenTests.await's default applies here.
     */
    private fun <T> await(get: () -> T?): T? = ScreenTests.await(::idle, get = get)

    /** Picks the first sample in the remove-background picker and opens the screen it starts. */
    private fun open(): RemoveBackgroundActivity {
        // Granted on the shadowed application, so any storage permission check the picker makes
        // passes without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val picker = Robolectric.buildActivity(
            ImagePickerActivity::class.java,
            Intent(app, ImagePickerActivity::class.java).putExtra("FEATURE", "remove_background")
        ).setup().get()
        // A gallery photo: the first sample, copied to a file.
        val photo = File(app.cacheDir, "photo.png")
        // use closes both the resource stream and the file stream, even when the copy throws.
        app.resources.openRawResource(R.raw.ixvelio_demo_1).use { input -> photo.outputStream().use { input.copyTo(it) } }
        picker.onImagePicked(Uri.fromFile(photo), false)
        // The picker starts the next screen asynchronously, so its intent is awaited rather than
        // read at once.
        val started = await { shadowOf(picker).nextStartedActivity }!!
        assertEquals(RemoveBackgroundActivity::class.java.name, started.component?.className)
        // Robolectric does not launch started intents on its own, so the captured intent is
        // replayed into a new activity.
        return Robolectric.buildActivity(RemoveBackgroundActivity::class.java, started).setup().get()
    }

    /**
     * Screens are navigation destinations under remove_background_nav_host; the primary navigation
     * fragment of its child manager is the one on top, and the result is null while the host is
     * absent.
     */
    private fun current(activity: RemoveBackgroundActivity): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.remove_background_nav_host) as? NavHostFragment)
            ?.childFragmentManager?.primaryNavigationFragment

    /**
     * The editor is usable only once its view model holds a mask, so await keeps idling until
     * maskBitmap is non-null; the !! fails the test if that never happens.
     */
    private fun editor(activity: RemoveBackgroundActivity) =
        await { (current(activity) as? RemoveBackgroundMainEditorFragment)?.takeIf { it.editorViewModel.state.value.maskBitmap != null } }!!

    /**
     * Relies on getEditedBitmap calling back before it returns: out is read straight after the
     * call, and !! throws if the callback has not run.
     */
    private fun edited(editor: RemoveBackgroundMainEditorFragment): Bitmap {
        var out: Bitmap? = null
        editor.binding.vSnapPad.getEditedBitmap { out = it }
        return out!!
    }

    @Test
    fun theCutOutShowsTheSubjectOnATransparentBackground() {
        val activity = open()
        val editor = editor(activity)
        assertTrue(!activity.isBusy())
        val cut = edited(editor)
        // The corner pixel at alpha 0 shows the background was removed; the centre pixel, on the
        // subject, stays fully opaque at 255.
        assertEquals(0, Color.alpha(cut.getPixel(0, 0)))
        assertEquals(255, Color.alpha(cut.getPixel(cut.width / 2, cut.height / 2)))
        // Back with nothing saved asks first; confirming leaves.
        editor.binding.back.performClick()
        idle()
        // single() also checks that exactly one confirm dialog was shown.
        activity.supportFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>().single().getBinding().vConfirm.performClick()
        assertTrue(activity.isFinishing)
    }

    private fun stroke(view: View, x: Float, y: Float) {
        // A down, a move and an up, 10 ms apart and each 1 px further right, make one short brush
        // stroke at (x, y).
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).forEachIndexed { i, action ->
            view.dispatchTouchEvent(MotionEvent.obtain(0, i * 10L, action, x + i, y, 0))
        }
        idle()
    }

    @Test
    fun eraseAndRestoreBrushesUndoRedoAndCompare() {
        val editor = editor(open())
        val b = editor.binding
        val pad = b.vSnapPad
        // Reads the centre pixel's alpha from a freshly edited bitmap on each call, so every check
        // sees the state after the last action.
        val centre = { edited(editor).let { Color.alpha(it.getPixel(it.width / 2, it.height / 2)) } }
        assertEquals(255, centre())
        // The default brush erases, so a stroke at the centre turns the subject there transparent.
        stroke(pad, pad.width / 2f, pad.height / 2f)
        assertEquals(0, centre())
        // Tab 1 switches the brush to restore; the switch is checked in the view model before the
        // next stroke.
        b.tabLayout.getTabAt(1)!!.select()
        idle()
        assertEquals(BrushMode.RESTORE, editor.editorViewModel.state.value.brushMode)
        stroke(pad, pad.width / 2f, pad.height / 2f)
        assertEquals(255, centre())
        // Undo goes back one stroke at a time. The first undo removes the restore (alpha 0), the
        // second removes the erase (alpha 255), and redo then reapplies the erase (0).
        b.undo.performClick()
        assertEquals(0, centre())
        b.undo.performClick()
        assertEquals(255, centre())
        assertTrue(b.redo.isEnabled)
        b.redo.performClick()
        assertEquals(0, centre())
        // Refresh brings back the cut-out without the strokes.
        b.btnRefresh.performClick()
        idle()
        assertEquals(255, centre())
        // Holding the preview shows the image without the edits; letting go shows them again.
        b.preview.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        assertEquals(View.VISIBLE, pad.binding.originalImage.visibility)
        b.preview.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1f, 1f, 0))
        assertEquals(View.GONE, pad.binding.originalImage.visibility)
    }

    @Test
    fun cropByARatioComesBackAsAnUndoStep() {
        val activity = open()
        val editor = editor(activity)
        val photo = editor.editorViewModel.state.value.editingBitmap!!
        val size = photo.width to photo.height
        // The cropper asks EGL for the device's largest texture; Robolectric has no EGL, so the
        // answer a device gives is set here.
        Class.forName("com.canhub.cropper.BitmapUtils").getDeclaredField("mMaxTextureSize").apply { isAccessible = true }.setInt(null, 2048)
        // The cropper's close comes back to the editor.
        editor.binding.btnCrop.performClick()
        await { (current(activity) as? CropImageFragment)?.binding }!!.back.performClick()
        // The editor's view must exist again before btnCrop is clicked a second time.
        await { (current(activity) as? RemoveBackgroundMainEditorFragment)?.takeIf { it.view != null } }!!
        editor.binding.btnCrop.performClick()
        // The crop fragment is awaited until its view reports a crop rectangle, which happens once
        // the photo has been loaded into it.
        val crop = await { (current(activity) as? CropImageFragment)?.takeIf { it.binding?.cropImageView?.cropRect != null } }!!
        // The default, the original ratio, keeps the frame to the photo's shape.
        assertTrue(crop.binding!!.cropImageView.isFixAspectRatio)
        val shapes = crop.binding!!.rvShapes
        // A RecyclerView attaches no children without a measure and layout pass; a 2000 px wide
        // row attaches the item at position 5, so its view holder can be found.
        shapes.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        shapes.layout(0, 0, 2000, 200)
        (shapes.findViewHolderForAdapterPosition(5)!!.itemView as RatioItemView).binding.container.performClick() // 16:9
        idle()
        val rect = crop.binding!!.cropImageView.cropRect!!
        // 16:9 is about 1.778; the 0.05 tolerance absorbs rounding of the rectangle's whole-pixel
        // sides.
        assertEquals(16 / 9f, rect.width() / rect.height().toFloat(), 0.05f)
        crop.binding!!.done.performClick()
        val back = await { (current(activity) as? RemoveBackgroundMainEditorFragment)?.takeIf { it.view != null } }!!
        // Awaited until the size differs from the original, because the crop result reaches the
        // view model asynchronously.
        val cropped = await { back.editorViewModel.state.value.editingBitmap?.takeIf { it.width to it.height != size } }!!
        assertEquals(16 / 9f, cropped.width / cropped.height.toFloat(), 0.05f)
        // The mask is cropped along with the image, so their widths stay equal.
        assertEquals(cropped.width, back.editorViewModel.state.value.maskBitmap!!.width)
        // The photo stays the image and the cut-out the mask: the cropped image is still opaque.
        assertEquals(255, Color.alpha(cropped.getPixel(0, 0)))
        idle()
        // The crop is recorded in the undo history, and undo is awaited until the original width
        // and height are back.
        assertTrue(back.binding.undo.isEnabled)
        back.binding.undo.performClick()
        await { back.editorViewModel.state.value.editingBitmap?.takeIf { it.width to it.height == size } }!!
    }

    /**
     * Measures and lays out the view at exactly 4000 by 200 px, so enough list items are attached
     * for findViewHolderForAdapterPosition.
     */
    private fun lay(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 4000, 200)
    }

    /** A tap on the slider at [fraction] of its track, as a finger lifts there. */
    private fun tap(slider: Slider, fraction: Float) {
        // The touch x is the track's start plus fraction times its width; for example, 0.5 lands
        // on the midpoint of the track.
        val x = slider.trackSidePadding + slider.trackWidth * fraction
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, slider.height / 2f, 0))
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, slider.height / 2f, 0))
        idle()
    }

    @Test
    fun editBackgroundColoursPhotosLocalPhotoAndUndoRedo() {
        val activity = open()
        editor(activity).binding.editBackground.performClick()
        val edit = await {
            (current(activity) as? EditBackgroundFragment)?.takeIf {
                // More than two background types are required because tab 2 reads the server photo
                // group at index 2, and editBitmap must be loaded before any item is clicked.
                it.view != null && it.viewModel.state.value.editBitmap != null && it.viewModel.state.value.backgroundTypes.orEmpty().size > 2
            }
        }!!
        val b = edit.binding
        val vm = edit.viewModel
        val list = b.rvBackground
        // The list is laid out again before each click, since a tab change replaces its items.
        fun click(position: Int) {
            lay(list)
            list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            idle()
        }
        // Reads the colour drawn behind the cut-out; the ColorDrawable cast holds only while a
        // colour, not a photo, is selected.
        fun shown() = (b.vSnapPad.findViewById<View>(R.id.imgBackground)!!.background as ColorDrawable).color
        // A colour (black: after the picker item and a spacer), then its opacity from the slider.
        click(4)
        assertEquals("#000000", vm.state.value.selectedItemId?.second)
        assertEquals(Color.BLACK, shown())
        tap(b.slider, 0.5f)
        // Half the slider gives an opacity of about 50, and an alpha near 127 of 255 in the drawn
        // colour; the tolerances cover the rounding of the touch position.
        assertEquals(50f, vm.state.value.opacity, 2f)
        assertEquals(127f, Color.alpha(shown()).toFloat(), 6f)
        // The colour picker: close keeps the colour; a custom one applied.
        fun picker() = click(0).let { await { edit.childFragmentManager.fragments.filterIsInstance<ColorPickerFragment>().firstOrNull()?.binding }!! }
        picker().closeButton.performClick()
        idle()
        assertTrue(edit.childFragmentManager.fragments.none { it is ColorPickerFragment })
        val picker = picker()
        picker.hexInput.setText("12AB34")
        picker.applyButton.performClick()
        idle()
        assertEquals("#12AB34", vm.state.value.selectedItemId?.second)
        // Only the RGB bits are compared, because the alpha still carries the opacity set earlier.
        assertEquals(0x12AB34, shown() and 0xFFFFFF)
        // A photo from the server list, blurred with the slider.
        b.tabLayout.getTabAt(2)!!.select()
        idle()
        // Index 2 of backgroundTypes is the server photo group shown by tab 2, and its first URL
        // becomes the selected id.
        val server = vm.state.value.backgroundTypes!![2] as BackgroundItem.Photo
        click(1)
        assertEquals(server.backgrounds.first().url, vm.state.value.selectedItemId?.second)
        // Once a photo is chosen, the slider controls blur instead of opacity, as its title shows.
        assertEquals(edit.getString(R.string.edit_background_label_blur), b.sliderTitle.text.toString())
        tap(b.slider, 0.25f)
        assertTrue(vm.state.value.blur > 0f)
        // A photo of the device, through the picker in result mode.
        b.tabLayout.getTabAt(1)!!.select()
        idle()
        click(0)
        // Tab 1, position 0 launches the device-photo picker for a result; the intent is read from
        // the shadow and is not run.
        val pick = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(RemoveBackgroundImagePickerActivity::class.java.name, pick.component?.className)
        // SHOULD_SEND_RESULT is expected to make the picker return its pick instead of opening
        // another screen.
        assertTrue(pick.getBooleanExtra("SHOULD_SEND_RESULT", false))
        val photo = File(app.cacheDir, "backdrop.png")
        app.resources.openRawResource(R.raw.ixvelio_demo_2).use { input -> photo.outputStream().use { input.copyTo(it) } }
        val photos = Robolectric.buildActivity(RemoveBackgroundImagePickerActivity::class.java, pick).setup().get()
        photos.onImagePicked(Uri.fromFile(photo), false)
        assertEquals(Activity.RESULT_OK, shadowOf(photos).resultCode)
        // receiveResult hands the picker's result intent to the screen, as the framework would
        // when the picker finishes.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(photos).resultIntent)
        // A local photo is stored under its absolute path, so an id starting with / marks the
        // local choice.
        val local = await { vm.state.value.selectedItemId?.second?.takeIf { it.startsWith("/") } }!!
        assertTrue(File(local).exists())
        // Undo steps back to the blurred server photo, redo forward to the local one.
        assertTrue(b.undo.isEnabled)
        b.undo.performClick()
        idle()
        assertEquals(server.backgrounds.first().url, vm.state.value.selectedItemId?.second)
        b.redo.performClick()
        idle()
        assertEquals(local, vm.state.value.selectedItemId?.second)
        // A new choice after an undo ends the redo.
        b.undo.performClick()
        idle()
        // Tab 0 is the colour list again, where position 4 is black.
        b.tabLayout.getTabAt(0)!!.select()
        idle()
        click(4)
        assertFalse(b.redo.isEnabled)
    }

    /** The MIME types of the images inserted into the gallery so far. */
    private fun galleryTypes() = shadowOf(app.contentResolver).insertStatements
        .filter { it.uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI }
        .map { it.contentValues.getAsString(MediaStore.Images.Media.MIME_TYPE) }

    @Test
    fun saveGivesAPngOrAJpegInTheGalleryAndThePopup() {
        val activity = open()
        val editor = editor(activity)
        // With ads on, a free user's first save shows the save interstitial; then the user chooses
        // free or pro: pro opens the plans, free saves after the ad.
        editor.binding.save.performClick()
        idle()
        // The first save shows only the interstitial, so no download sheet exists yet.
        assertEquals(null, editor.childFragmentManager.findFragmentByTag("DownloadEnhanceImageFragment"))
        // Every later save click opens the download sheet, which is tagged
        // DownloadEnhanceImageFragment.
        fun sheet(): SimpleDownloadImageFragment {
            editor.binding.save.performClick()
            return await { editor.childFragmentManager.findFragmentByTag("DownloadEnhanceImageFragment") as? SimpleDownloadImageFragment }!!
        }
        sheet().binding.vPro.performClick()
        // Pro starts the plan screen for a result; nothing is saved in the meantime, as the null
        // saveImageResult shows.
        assertEquals(PremiumPlanActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component?.className)
        idle()
        assertEquals(null, editor.editorViewModel.state.value.saveImageResult)
        sheet().binding.vFree.performClick()
        await { editor.editorViewModel.state.value.saveImageResult }!!
        // The cut-out keeps its transparent background, so the first gallery insert is a PNG.
        assertEquals(listOf("image/png"), galleryTypes())
        await { activity.supportFragmentManager.fragments.filterIsInstance<SaveFinishDialogFragment>().firstOrNull() }!!
        // On an opaque colour the edited background is saved as a JPEG.
        editor.binding.editBackground.performClick()
        val edit = await { (current(activity) as? EditBackgroundFragment)?.takeIf { it.view != null && it.viewModel.state.value.editBitmap != null } }!!
        lay(edit.binding.rvBackground)
        edit.binding.rvBackground.findViewHolderForAdapterPosition(4)!!.itemView.performClick() // black
        idle()
        edit.binding.save.performClick()
        await { edit.viewModel.state.value.saveImageResult }!!
        // The second insert follows the first: a JPEG, for the opaque black background.
        assertEquals(listOf("image/png", "image/jpeg"), galleryTypes())
    }
}
