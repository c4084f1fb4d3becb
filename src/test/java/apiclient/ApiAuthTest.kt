/*
 * Runs real HTTP calls through the Koin-provided OkHttpClient with a recording network
 * interceptor, so each test can inspect the headers that actually went out, retries included. A
 * stub backend runs for the whole class, and Koin is stopped after each test.
 */
package apiclient

import app.remove.ui.Preferences
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import ixvelio.app.remove.ScreenTests
import stub.backend.StubBackend

/** The auth rules of the app's OkHttpClient (from Koin, as the app builds it) against the stub. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF) // OkHttp then takes the JVM's TLS, which trusts the stub's key
class ApiAuthTest {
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

    private val sent = mutableListOf<Request>()
    /**
     * Matches a bearer token made of three dot-separated base64url segments, the shape of a JWT.
     */
    private val jwt = Regex("Bearer [\\w-]+\\.[\\w-]+\\.[\\w-]+")

    /**
     * A network interceptor sees every request actually sent, so a retry after a 401 shows up as a
     * second entry in sent.
     */
    private fun client(): OkHttpClient = GlobalContext.get().get<OkHttpClient>().newBuilder()
        .addNetworkInterceptor { chain -> sent += chain.request(); chain.proceed(chain.request()) }
        .build()

    private fun get(url: String): Int = client().newCall(Request.Builder().url(url).build()).execute().use { it.code }

    @Test
    fun theTokenGoesOnlyToTheBaseEndpoint() {
        assertEquals(200, get("http://127.0.0.1:8089/api/v1/restyle/styles"))
        assertEquals(200, get("https://ipinfo.io/json"))
        assertTrue(sent[0].header("Authorization")!!.matches(jwt))
        assertNull(sent[1].header("Authorization"))
    }

    @Test
    fun a401MintsANewTokenAndRetries() {
        // A stored token that is not yet due for renewal but that the server refuses.
        Preferences.putString(Preferences.preferences, "ACCESS_TOKEN", "")
        // An expiry an hour ahead keeps the empty token from being renewed before sending, so the
        // first request goes out with it and is refused.
        Preferences.putLong(Preferences.preferences, "ACCESS_TOKEN_EXPIRED_AT", System.currentTimeMillis() + 3_600_000)
        assertEquals(200, get("http://127.0.0.1:8089/api/v1/restyle/styles"))
        assertEquals(2, sent.size)
        // The empty stored token is still sent, as a bare "Bearer". Only the retry carries a newly
        // minted JWT.
        assertEquals("Bearer", sent[0].header("Authorization"))
        assertTrue(sent[1].header("Authorization")!!.matches(jwt))
    }
}
