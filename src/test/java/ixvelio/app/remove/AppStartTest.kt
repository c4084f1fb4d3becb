/*
 * Runs a cold start through Robolectric against the stub backend. It checks that the launcher
 * intent targets the splash, builds the splash, and pumps the main looper until the splash starts
 * Home, which is then built and drawn. Native graphics mode makes the drawn screens real pixels,
 * written as PNGs, and ShadowLog is sent to a file for the whole run. The backend is started once
 * for the class on the app's fixed ports. The device registration runs in the background, so the
 * stub's record of it is polled only after both screens are up.
 */
package ixvelio.app.remove

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import ixvelio.app.remove.screen.home.HomeActivity
import ixvelio.app.remove.screen.splash.SplashScreenActivity
import ixvelio.app.remove.util.AliveMonitorService
import java.io.File
import java.io.PrintStream
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import stub.backend.StubBackend

/**
 * The start job, the way the launcher starts the app, against the stub backend: the Application
 * registers the device, the splash loads remote config and opens Home. Also the start command
 * (README): each screen it reaches is drawn to target/screens/, the log goes to target/app-start.log.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF) // OkHttp then takes the JVM's TLS, which trusts the stub's key
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    companion object {
        private lateinit var backend: StubBackend

        @BeforeClass @JvmStatic
        fun startBackend() {
            // base_endpoint names port 8089; the absolute https URLs reach port 443 (hosts file).
            backend = ScreenTests.startBackend()
            // Autoflush is on, so each log line reaches the file at once and the file holds
            // everything logged up to a failure.
            ShadowLog.stream = PrintStream(File("target/app-start.log").outputStream(), true)
            // Every device has an ANDROID_ID, which the registration sends; Robolectric's has none.
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5f0c2b9e4a7d1e36")
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }

    @After
    fun stop() = stopKoin()

    /** Runs the main looper, with the clock, until [done] or 20 s of wall time. */
    private fun <T> runUntil(done: () -> T?): T? = ScreenTests.await({ shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }, get = done)

    /**
     * Draws the window's decor view into an ARGB bitmap and writes it as a PNG at quality 100.
     * Width and height are raised to at least 1 because createBitmap rejects a zero size, which a
     * view that was never laid out reports.
     */
    private fun screenshot(activity: Activity, name: String) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/screens").mkdirs()
        File("target/screens/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun launcherShowsSplashThenHomeAndRegistersTheDevice() {
        val app = ApplicationProvider.getApplicationContext<IxveLioApplication>()
        // getLaunchIntentForPackage gives the intent a launcher would fire, so the assert ties the
        // manifest's launch entry to the splash.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashScreenActivity::class.java.name, launch.component!!.className)

        // setup runs create, start, resume and the first layout, so the splash is drawable right
        // away.
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, launch).setup().get()
        screenshot(splash, "splash")
        // On a first launch the splash starts the keep-alive service.
        assertEquals(AliveMonitorService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        // The splash starts Home only after its background work, so the looper is pumped until an
        // activity is recorded or 20 s pass.
        val next = runUntil { shadowOf(splash).nextStartedActivity }
        assertNotNull("splash opened no activity", next)
        assertEquals(HomeActivity::class.java.name, next!!.component!!.className)
        // Home is built from the exact intent the splash fired, so any extras the splash adds
        // reach it.
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        // Two seconds of looper time let Home finish its first layout before visibility is checked
        // and the screen is drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(home.binding.btnRemoveObject.isShown)
        screenshot(home, "home")

        // The registration can arrive after Home is shown, so the stub's list of received
        // registrations is polled until it has an entry.
        val registration = runUntil { backend.registrations().firstOrNull() }
        assertNotNull("the device registration did not reach the backend", registration)
        assertEquals("99702", registration!!["code"])
    }
}
