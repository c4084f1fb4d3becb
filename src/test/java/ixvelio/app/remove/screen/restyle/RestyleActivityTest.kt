package ixvelio.app.remove.screen.restyle

import android.Manifest
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.ui.CommonDialogFragment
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
import stub.backend.StubBackend

/** The Restyle screen as the picker opens it for a picked sample image, against the stub backend. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RestyleActivityTest {
    companion object {
        private var backend: StubBackend? = null

        fun startBackend() {
            backend = StubBackend.start(8089).also { it.startHttps(443, "target/stub-tls.p12", "changeit".toCharArray()) }
        }

        @BeforeClass @JvmStatic
        fun start() = startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() { backend?.stop() }
    }

    @After
    fun stop() = stopKoin()

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    /** Runs the main looper until [get] gives a value; network and file work run on other threads. */
    private fun <T> await(get: () -> T?): T? {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            get()?.let { return it }
            idle()
            Thread.sleep(10)
        }
        return get()
    }

    /** The picker with the restyle feature, a sample picked, and the screen it starts. */
    private fun restyle(): RestyleActivity {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val pickerIntent = Intent(app, ImagePickerActivity::class.java).putExtra("FEATURE", "restyle")
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, pickerIntent).setup().get()
        idle()
        picker.onImagePicked(Uri.parse("android.resource://${app.packageName}/${R.raw.restyle_demo_1}"), true)
        val next = await { shadowOf(picker).nextStartedActivity }!!
        assertEquals(RestyleActivity::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(RestyleActivity::class.java, next).setup().get().also { idle() }
    }

    private fun RestyleActivity.loaderShown() =
        supportFragmentManager.findFragmentByTag("LoadingDialogFragment")?.isVisible == true

    @Test
    fun theStylesComeFromTheServer() {
        val screen = restyle()
        val names = await {
            screen.binding.effects.adapter?.let { (it as com.airbnb.epoxy.EpoxyControllerAdapter).copyOfModels }
                ?.filterIsInstance<EffectItemModel>()?.map { it.name }?.takeIf { it.isNotEmpty() }
        }
        assertEquals(listOf("Sepia", "Noir", "Pop Art", "Ice", "Sunset"), names)
        assertFalse(screen.loaderShown())
        assertEquals(View.GONE, screen.binding.blockView.visibility)
    }

    @Test
    fun aStyleListFailureShowsTheErrorNotAStuckLoader() {
        backend!!.stop()
        try {
            val screen = restyle()
            val error = await { screen.supportFragmentManager.fragments.filterIsInstance<CommonDialogFragment>().firstOrNull() }
            assertNotNull("no error dialog", error)
            assertFalse(screen.viewModel.uiState.value.isLoading)
            assertFalse(screen.loaderShown())
            assertEquals(View.GONE, screen.binding.blockView.visibility)
        } finally {
            startBackend()
        }
    }
}
