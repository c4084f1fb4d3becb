/*
 * Exercises the image picker under Robolectric. A SQLite-backed ContentProvider stands in for
 * MediaStore so that album listing can be checked. Other tests feed the picker the bundled sample
 * or an empty file through onImagePicked or openResult. Each picker is built from an intent
 * carrying FEATURE and SHOULD_SEND_RESULT, with storage permission granted except in the denial
 * test. In result mode a pick is returned to the caller; otherwise the matching tool is started.
 * Waits step the main looper because gallery reads and copies happen off it.
 */
package ixvelio.app.remove.screen.picker

import android.Manifest
import ixvelio.app.remove.ScreenTests
import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import app.ui.CommonDialogFragment
import app.ui.PermissionDialogFragment
import app.ui.SelectEnhanceModeDialog
import android.view.View
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import com.karumi.dexter.listener.PermissionDeniedResponse
import androidx.test.core.app.ApplicationProvider
import app.epoxy.SnapImageEpoxyModel
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.editor.RemoveObjectActivity
import java.time.Duration
import ui.imagepicker.ImagePickerPermissionListener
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
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImagePickerActivityTest {
    /** The device gallery: MediaStore's image table, in an in-memory database. */
    class Gallery : ContentProvider() {
        private lateinit var db: SQLiteDatabase
        override fun onCreate(): Boolean {
            // A null path gives an in-memory database that lasts as long as the provider, with the
            // columns the album test inserts.
            db = SQLiteDatabase.create(null)
            db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, bucket_display_name TEXT, date_added INTEGER, datetaken INTEGER, _display_name TEXT)")
            return true
        }
        /**
         * Passes projection, selection and sort straight through with no grouping, so the picker's
         * own filters and ordering run in SQLite.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            db.query("images", projection, selection, args, null, null, sort)
        /**
         * The SQLite row id becomes the uri's id, counting from 1 in the fresh table.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri = ContentUris.withAppendedId(uri, db.insert("images", null, values))
        override fun getType(uri: Uri): String = "image/png"
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @After
    fun stop() = stopKoin()

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    /** Runs the main looper until [get] gives a value; gallery reads and copies run on background threads. */
    private fun <T> await(get: () -> T?): T? = ScreenTests.await(::idle, 10_000, get)

    private fun picker(intent: Intent): ImagePickerActivity {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        return Robolectric.buildActivity(ImagePickerActivity::class.java, intent).setup().get().also { idle() }
    }

    /**
     * SHOULD_SEND_RESULT defaults to false, so the picker opens the tool itself instead of
     * returning the pick.
     */
    private fun pickerFor(feature: String, sendResult: Boolean = false) =
        Intent(app, ImagePickerActivity::class.java).putExtra("FEATURE", feature).putExtra("SHOULD_SEND_RESULT", sendResult)

    private fun sample() = Uri.parse("android.resource://${app.packageName}/${R.raw.ixvelio_demo_1}")

    @Test
    fun listsTheGalleryAlbums() {
        Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
        // Three images in two buckets: Camera with date_added 3 and 2, and Screenshots with 1.
        // datetaken is in milliseconds and date_added in seconds, hence the ×1000.
        listOf("Camera" to 3L, "Camera" to 2L, "Screenshots" to 1L).forEach { (bucket, added) ->
            app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                put("bucket_display_name", bucket)
                put("date_added", added)
                put("datetaken", added * 1000)
                put("_display_name", "img$added.png")
            })
        }
        val picker = picker(pickerFor("remove_object"))
        // album stays empty until the background query ends.
        val albums = await { picker.albumPickerController.album.takeIf { it.isNotEmpty() } }!!
        // Counts of 3, 2 and 1: the first entry covers all three images, then Camera holds 2 and
        // Screenshots holds 1, in that order.
        assertEquals(listOf(3, 2, 1), albums.map { it.imageCount })
        assertEquals(listOf("Camera", "Screenshots"), albums.drop(1).map { it.albumName })
    }

    @Test
    fun showsTheToolsSampleImages() {
        val picker = picker(pickerFor("remove_object"))
        val samples = await {
            picker.imagePickerController.adapter.copyOfModels.filterIsInstance<SnapImageEpoxyModel>()
                .map { it.imageUri }.filter { it.scheme == "android.resource" }.takeIf { it.isNotEmpty() }
        }!!
        // Compared by the last path segment, which for these uris is the resource id as text; the
        // three demos must appear in this order.
        assertEquals(listOf(R.raw.ixvelio_demo_1, R.raw.ixvelio_demo_2, R.raw.ixvelio_demo_3).map { it.toString() }, samples.map { it.lastPathSegment })
    }

    @Test
    fun aPickIsReturnedInResultMode() {
        val picker = picker(pickerFor("remove_background", sendResult = true))
        // true marks a sample pick. In result mode the picker must finish with RESULT_OK, the uri
        // as data and the flag echoed back.
        picker.onImagePicked(sample(), true)
        idle()
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals(sample(), shadowOf(picker).resultIntent.data)
        assertTrue(shadowOf(picker).resultIntent.getBooleanExtra("ARG_IS_SAMPLE_IMAGE", false))
    }

    @Test
    fun theAlbumToggleOpensAndClosesTheListAndBackLeavesOnlyWithItClosed() {
        val picker = picker(pickerFor("remove_object"))
        val b = picker.binding!!
        // Tapping the selected album opens the list, and tapping the list area closes it.
        b.layoutSelectedAlbum.performClick()
        assertEquals(View.VISIBLE, b.layoutAlbum.visibility)
        b.layoutAlbum.performClick()
        assertEquals(View.GONE, b.layoutAlbum.visibility)
        b.layoutSelectedAlbum.performClick()
        // Back with the list open only closes it; a second back with the list closed finishes the
        // picker.
        b.ibBack.performClick()
        assertEquals(View.GONE, b.layoutAlbum.visibility)
        assertFalse(picker.isFinishing)
        b.ibBack.performClick()
        assertTrue(picker.isFinishing)
    }

    @Test
    fun theEnhancePremiumOfferOpensThePickOnceBought() {
        val picker = picker(pickerFor("enhance_image", sendResult = true))
        picker.onImagePicked(sample(), true)
        idle()
        // The sheet's linearLayout is the premium choice, and it starts the plan for a result.
        picker.supportFragmentManager.fragments.filterIsInstance<SelectEnhanceModeDialog>().single().getBinding().linearLayout.performClick()
        val premium = shadowOf(picker).nextStartedActivityForResult
        assertEquals(PremiumPlanActivity::class.java.name, premium.intent.component!!.className)
        // Returning RESULT_OK as if the plan were bought makes the picker hand back the pick, as
        // in result mode.
        shadowOf(picker).receiveResult(premium.intent, Activity.RESULT_OK, null)
        idle()
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals(sample(), shadowOf(picker).resultIntent.data)
    }

    @Test
    fun aPickOpensTheTool() {
        val picker = picker(pickerFor("remove_object"))
        // false marks a non-sample pick, so the tool's ARG_IS_SAMPLE_IMAGE must be false; the
        // default of true proves the extra was set.
        picker.onImagePicked(sample(), false)
        val next = await { shadowOf(picker).nextStartedActivity }
        assertEquals(RemoveObjectActivity::class.java.name, next!!.component!!.className)
        assertFalse(next.getBooleanExtra("ARG_IS_SAMPLE_IMAGE", true))
    }

    @Test
    fun anUnreadablePickShowsTheFailureAndOpensNoTool() {
        // A zero-byte file can't be decoded, so every feature must show the failure dialog and
        // start nothing.
        val empty = java.io.File(app.cacheDir, "empty.jpg").apply { createNewFile() }
        listOf("remove_object", "anime", "remove_background", "enhance_image", "restyle").forEach { feature ->
            val picker = picker(pickerFor(feature))
            picker.openResult(Uri.fromFile(empty))
            assertTrue(feature, await { picker.supportFragmentManager.fragments.firstOrNull { it is CommonDialogFragment } } != null)
            // The feature name is the message, so a failing check names its tool.
            assertEquals(feature, null, shadowOf(picker).nextStartedActivity)
        }
    }

    @Test
    fun aPermanentlyDeniedPermissionOffersTheAppSettings() {
        // Built without granting storage permission, unlike picker().
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, pickerFor("remove_object")).setup().get()
        idle()
        // Dexter reports the user's permanent denial to the picker's listener.
        ImagePickerPermissionListener(picker).onPermissionDenied(PermissionDeniedResponse.from(Manifest.permission.WRITE_EXTERNAL_STORAGE, true))
        idle()
        // After the permanent denial, the dialog's settings button must open the app's details
        // screen.
        val dialog = picker.supportFragmentManager.fragments.filterIsInstance<PermissionDialogFragment>().single()
        dialog.binding.vGoSetting.performClick()
        idle()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(picker).nextStartedActivity.action)
    }
}
