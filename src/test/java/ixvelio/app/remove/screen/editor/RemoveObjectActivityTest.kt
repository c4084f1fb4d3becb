/*
 * Robolectric tests of the remove-object editor, opened the way the app opens it: the image picker
 * gets an image and the editor is built from the intent the picker starts. Native graphics mode
 * makes bitmaps hold real pixels, so the tests compare images with sameAs and read mask pixels.
 * Each test first waits for the view model's bitmap and then drives tools, strokes and buttons. It
 * checks how many requests each backend endpoint received and how the shown bitmap changed. The
 * tests cover AI scan, one-touch removal, brush and lasso strokes, undo, redo and revert, compare,
 * the save tiers with premium gating, and the one-time tutorial.
 */
package ixvelio.app.remove.screen.editor

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.ui.ConfirmDialogFragment
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.BottomToolsView
import ixvelio.app.remove.customview.SnapDrawingView
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import app.ui.SaveFinishDialogFragment
import app.ui.SessionTierSheetFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.File
import java.time.Duration
import java.util.concurrent.atomic.AtomicReference
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import ixvelio.app.remove.ScreenTests
import stub.backend.StubBackend

/** The Remove Object editor, opened the way the app opens it (Home -> picker -> editor), against the stub backend. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RemoveObjectActivityTest {
    /**
     * One backend for the class, so each test compares endpoint hits with counts it reads first.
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

    @After
    fun stop() = stopKoin()

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /**
     * 100 ms of main-looper time per step.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** Runs the main looper until [get] gives a value; the view model works on background threads. */
    private fun <T> await(get: () -> T?): T? = ScreenTests.await(::idle, get = get)

    /** Picks the first sample image in the picker and opens the editor with the intent the picker builds. */
    private fun editor(tutorialSeen: Boolean? = true, image: Uri = Uri.parse("android.resource://${app.packageName}/${R.raw.ixvelio_demo_1}")): RemoveObjectActivity {
        if (tutorialSeen != null) app.getSharedPreferences("snap_edit", 0).edit().putBoolean("SHOWN_AI_TUTORIAL", tutorialSeen)
            .putBoolean("show_brush", tutorialSeen).putBoolean("SHOWN_ONE_TOUCH_TUTORIAL", tutorialSeen).commit()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The device is online: Robolectric's active network reports no capabilities by default.
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        // The editor checks connectivity through the active network, which has no internet
        // capability unless it is added here.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        val pickerIntent = Intent(app, ImagePickerActivity::class.java).putExtra("FEATURE", "remove_object")
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, pickerIntent).setup().get()
        // The editor is built only from the intent the picker itself starts.
        picker.onImagePicked(image, false)
        val next = await { shadowOf(picker).nextStartedActivity }!!
        val editor = Robolectric.buildActivity(RemoveObjectActivity::class.java, next).setup().get()
        // The editor is ready once the view model holds the loaded bitmap.
        await { editor.viewModel.bitmap.value }
        return editor
    }

    private fun shown(editor: RemoveObjectActivity): Bitmap? = editor.viewModel.bitmap.value

    @Test
    fun aiScanListsTheObjectsAndRemoveErasesTheSelected() {
        val editor = editor()
        val before = shown(editor)!!
        val (scans, erases) = backend.hits("api/v6/ai_detection") to backend.hits("api/v6/erase")
        // Selecting the auto tool starts one detection request.
        editor.binding.bottomTools.selectTool(BottomToolsView.ToolMode.AUTO)
        val list = editor.binding.aiDetectedObjects
        await { list.objects.takeIf { it.isNotEmpty() } }!!
        assertEquals(scans + 1, backend.hits("api/v6/ai_detection"))
        val rows = list.binding.rcvObjects
        // A RecyclerView only binds holders during a layout pass, so it is measured and laid out
        // at 1000 by 1000 before position 0 is looked up.
        rows.measure(0, 0); rows.layout(0, 0, 1000, 1000)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.layout)!!.performClick()
        idle()
        // Selecting a detected object is enough to enable removal.
        assertTrue(editor.binding.removeButton.isEnabled)
        editor.binding.removeButton.performClick()
        // Waits for a new bitmap instance, because a finished erase replaces the value rather than
        // drawing into it.
        await { editor.viewModel.bitmap.value?.takeIf { it !== before } }
        assertEquals(erases + 1, backend.hits("api/v6/erase"))
        assertFalse(before.sameAs(shown(editor)))
        assertTrue(editor.viewModel.hasEdits)
    }

    @Test
    fun oneTouchSuggestsObjectsThenRemovesThemAll() {
        val editor = editor()
        val before = shown(editor)!!
        val (suggests, erases) = backend.hits("api/object_removal/v5/onetouch_suggest") to backend.hits("api/v6/erase")
        // The one-touch tool asks the backend for suggestions as soon as it is selected.
        editor.binding.bottomTools.selectTool(BottomToolsView.ToolMode.ONE_TOUCH)
        val state = editor.binding.oneTouchStateView.binding
        // The true.takeIf form turns a condition into the non-null value that await needs.
        await { true.takeIf { state.suggestionFoundGroup.visibility == View.VISIBLE } }
        assertEquals(suggests + 1, backend.hits("api/object_removal/v5/onetouch_suggest"))
        assertFalse(editor.viewModel.uiState.value.objects.isNullOrEmpty())
        // One erase request removes every suggestion at once.
        state.removeAll.performClick()
        await { true.takeIf { state.suggestionRemoved.visibility == View.VISIBLE } }
        assertEquals(erases + 1, backend.hits("api/v6/erase"))
        assertFalse(before.sameAs(shown(editor)))
        assertTrue(editor.viewModel.hasEdits)
    }

    /** One frame of the pad, as the device draws it; the pad paints its mask while drawing. */
    private fun RemoveObjectActivity.frame(): Bitmap =
        binding.editPad.let { pad -> Bitmap.createBitmap(pad.width, pad.height, Bitmap.Config.ARGB_8888).also { pad.draw(Canvas(it)) } }

    /** A finger down at the first point, moved through the others, and lifted at the last, on the pad; then the frame drawn after it. */
    private fun RemoveObjectActivity.stroke(vararg points: Pair<Float, Float>): Bitmap {
        val pad = binding.editPad
        points.forEachIndexed { i, (x, y) ->
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; points.lastIndex -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            pad.dispatchTouchEvent(MotionEvent.obtain(0, 10L * i, action, x, y, 0))
        }
        idle()
        return frame()
    }

    @Test
    fun brushAndLassoStrokesAreRemoved() {
        val editor = editor()
        val before = shown(editor)!!
        val erases = backend.hits("api/v6/erase")
        val drawing = editor.binding.editPad.binding.drawingView
        // The frame before any stroke, kept as the baseline.
        val blank = editor.frame()
        // The first frame after the stroke already shows it.
        assertFalse(blank.sameAs(editor.stroke(40f to 40f, 70f to 40f, 100f to 40f, 130f to 45f)))
        // One dot where the brush starts, then lines.
        assertEquals(1, drawing.brushActions.single().brushShapes.count { it is SnapDrawingView.Point })
        // The exported brush is black wherever the mask is set.
        val exported = AtomicReference<Bitmap>()
        // The export arrives through a callback, so it is held in an AtomicReference and polled.
        editor.binding.editPad.exportBitmap { exported.set(it) }
        val brush = await { exported.get() }!!
        val pixels = IntArray(brush.width * brush.height).also { brush.getPixels(it, 0, brush.width, 0, 0, brush.width, brush.height) }
        // Some pixels are set and none has any red, which is the black mask.
        assertTrue(pixels.any { it != 0 } && pixels.all { Color.red(it) == 0 })
        // The lasso tab of the manual tools panel.
        editor.binding.vEditor.binding.tabLayout.getTabAt(1)!!.select()
        editor.stroke(60f to 80f, 140f to 80f, 140f to 150f, 60f to 150f, 61f to 151f)
        // The earlier brush stroke keeps its mode, so the two actions read false then true.
        assertEquals(listOf(false, true), drawing.brushActions.map { it.isLassoMode })
        assertTrue(editor.binding.removeButton.isEnabled)
        editor.binding.removeButton.performClick()
        // After removal, both the bitmap and the cleared stroke list must be in place.
        await { shown(editor)?.takeIf { it !== before && drawing.brushActions.isEmpty() } }
        assertEquals(erases + 1, backend.hits("api/v6/erase"))
        assertFalse(before.sameAs(shown(editor)))
        assertTrue(drawing.brushActions.isEmpty())
    }

    @Test
    fun undoRedoStrokesAndRemovalsRevertAfterConfirmingAndBackCloses() {
        val editor = editor()
        val original = shown(editor)!!
        val b = editor.binding
        val drawing = b.editPad.binding.drawingView
        editor.stroke(40f to 40f, 70f to 40f, 100f to 40f)
        // Undo and redo of a stroke act on the drawing view at once, with no backend call.
        b.btnUndo.performClick()
        assertTrue(drawing.brushActions.isEmpty())
        b.btnRedo.performClick()
        assertEquals(1, drawing.brushActions.size)

        b.removeButton.performClick()
        val edited = await { shown(editor)?.takeIf { it !== original && drawing.brushActions.isEmpty() } }!!
        idle()
        b.btnUndo.performClick()
        // Undo after a removal restores the same original instance, which the identity check
        // proves, and clears hasEdits.
        await { shown(editor)?.takeIf { it === original } }!!
        assertFalse(editor.viewModel.hasEdits)
        b.btnRedo.performClick()
        // Redo may give a new instance, so it is compared by pixels with the edited bitmap.
        assertTrue(edited.sameAs(await { shown(editor)?.takeIf { it !== original } }))
        assertTrue(editor.viewModel.hasEdits)

        b.btnRevert.performClick()
        idle()
        val confirm = editor.supportFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>().single()
        // Revert only asks at first: edits remain until the dialog is confirmed.
        assertTrue(editor.viewModel.hasEdits)
        confirm.getBinding().vConfirm.performClick()
        await { shown(editor)?.takeIf { it === original } }!!
        assertFalse(editor.viewModel.hasEdits)
        b.btnBack.performClick()
        // Back finishes right away here because no edits are left.
        assertTrue(editor.isFinishing)
    }

    @Test
    fun compareShowsTheOriginalWhilePressed() {
        val editor = editor()
        val original = shown(editor)!!
        val b = editor.binding
        // Compare stays disabled until there is an edited image to compare with.
        assertFalse(b.compareButton.isEnabled)
        editor.stroke(40f to 40f, 70f to 40f, 100f to 40f)
        b.removeButton.performClick()
        await { shown(editor)?.takeIf { it !== original && b.compareButton.isEnabled } }!!
        val shownOriginal = b.editPad.binding.imgOriginal
        // The original is shown only while the button is held, so raw DOWN and UP events are sent
        // instead of a click.
        fun press(action: Int) = b.compareButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 5f, 5f, 0))
        press(MotionEvent.ACTION_DOWN)
        assertEquals(View.VISIBLE, shownOriginal.visibility)
        assertTrue(original.sameAs((shownOriginal.drawable as BitmapDrawable).bitmap))
        press(MotionEvent.ACTION_UP)
        assertEquals(View.GONE, shownOriginal.visibility)
    }

    /** A 2400x1600 photo from the gallery (large enough for the HIGH and BEST tiers), after one brush removal. */
    private fun editedLargePhoto(): RemoveObjectActivity {
        // A white 2400 by 1600 image with a red square, saved as a PNG so the editor loads it from
        // a file uri.
        val photo = Bitmap.createBitmap(2400, 1600, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.WHITE)
            Canvas(this).drawRect(800f, 500f, 1400f, 1100f, Paint().apply { color = Color.RED })
        }
        val file = File(app.cacheDir, "photo.png").apply { outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        val editor = editor(image = Uri.fromFile(file))
        val before = shown(editor)
        editor.stroke(40f to 40f, 70f to 40f, 100f to 40f)
        editor.binding.removeButton.performClick()
        // Save is enabled only after the removal has finished.
        await { shown(editor)?.takeIf { it !== before && editor.binding.btnSave.isEnabled } }!!
        return editor
    }

    /** Taps Save and picks the tier at [index] (standard, high, best) of the tier sheet. */
    private fun RemoveObjectActivity.saveAt(index: Int) {
        binding.btnSave.performClick()
        idle()
        val tiers = supportFragmentManager.fragments.filterIsInstance<SessionTierSheetFragment>().single().binding
        // The tier views in sheet order; index 0 is standard, 1 high and 2 best.
        listOf(tiers.vStandardQuality, tiers.vHighQuality, tiers.vBestQuality)[index].performClick()
        idle()
    }

    @Test
    fun normalAndHighTiersSaveToTheGallery() {
        val editor = editedLargePhoto()
        val serverSaves = backend.hits("api/v6/save_large_image")
        editor.saveAt(0)
        await { editor.viewModel.savedImageUri }!!
        assertEquals(serverSaves + 1, backend.hits("api/v6/save_large_image"))
        // The server save keeps the full 2400-pixel width.
        assertEquals(2400, editor.viewModel.bitmapToSave!!.width)
        await { editor.supportFragmentManager.fragments.filterIsInstance<SaveFinishDialogFragment>().singleOrNull() }!!

        // The remote config composes saves on the device instead.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("REMOVE_OBJECT_CONFIG" to "{\"save_image_local\":true}"))
        // Cleared so that the await below waits for the new save, not the previous one.
        editor.viewModel.savedImageUri = null
        editor.saveAt(1)
        await { editor.viewModel.savedImageUri }!!
        // No new server request, so the local path was taken.
        assertEquals(serverSaves + 1, backend.hits("api/v6/save_large_image"))
        // The sizes fit a long side of 1920 with the 3:2 ratio kept: 1600 × 1920 / 2400 = 1280.
        assertEquals(1920 to 1280, editor.viewModel.bitmapToSave!!.let { it.width to it.height })
    }

    @Test
    fun theBestTierAsksAFreeUserToGoPremium() {
        val editor = editedLargePhoto()
        val serverSaves = backend.hits("api/v6/save_large_image")
        editor.saveAt(2)
        val plan = shadowOf(editor).nextStartedActivity
        assertEquals(PremiumPlanActivity::class.java.name, plan.component!!.className)
        // The plan screen is told which popup opened it.
        assertEquals("select_tier_popup", plan.getStringExtra("source"))
        idle()
        // Nothing is saved while the plan screen is open.
        assertEquals(serverSaves, backend.hits("api/v6/save_large_image"))
        assertNull(editor.viewModel.savedImageUri)
        // Coming back subscribed, the image is saved at BEST.
        shadowOf(editor).receiveResult(plan, Activity.RESULT_OK, null)
        await { editor.viewModel.savedImageUri }!!
        assertEquals(serverSaves + 1, backend.hits("api/v6/save_large_image"))
    }

    @Test
    fun theTutorialShowsOnceAndDismisses() {
        val first = editor(tutorialSeen = false)
        val tutorial = first.tutorialBinding!!
        assertEquals(View.VISIBLE, tutorial.root.visibility)
        val steps = listOf(tutorial.groupTutorialAutoAI, tutorial.groupTutorialBrush, tutorial.groupTutorialOneTouch)
        // Each step shows exactly its own group; the action button moves to the next step, and
        // after the last one the overlay closes.
        for (step in steps) {
            assertEquals(listOf(step), steps.filter { it.visibility == View.VISIBLE })
            tutorial.btnTutorialAction.performClick()
        }
        assertEquals(View.GONE, tutorial.root.visibility)
        assertNull(first.tutorialBinding)

        // null keeps the flag written when the first tutorial was dismissed, so this editor skips
        // the tutorial.
        val again = editor(tutorialSeen = null)
        assertNull(again.tutorialBinding)
        // The stub still has a parent, so it was never inflated; an inflated ViewStub leaves its
        // parent.
        assertNotNull(again.binding.tutorialStub.parent)
    }
}
