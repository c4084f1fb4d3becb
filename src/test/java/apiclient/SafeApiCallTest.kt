/*
 * Checks how safeApiCall and safeApiCallRetriable turn ApiService calls into CustomResult values
 * by pointing a Retrofit client at a StubBackend started once for the class, at a port with no
 * listener, and at a host that cannot resolve. Each call builds its own client through api, so the
 * base URL and the optional bearer token can differ from call to call. The two wrappers report
 * failures differently, and each test checks both of them against the same failure.
 */
package apiclient

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import ixvelio.app.remove.network.model.CustomResult
import java.net.ServerSocket
import okhttp3.OkHttpClient
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stub.backend.StubBackend

/** The error codes of safeApiCall / safeApiCallRetriable, over the app's ApiService. */
class SafeApiCallTest {
    companion object {
        private lateinit var backend: StubBackend

        @BeforeClass @JvmStatic
        fun startBackend() {
            // Port 0 lets the stub take any free port, so the tests read it back through port()
            // instead of fixing one.
            backend = StubBackend.start(0)
        }

        @AfterClass @JvmStatic
        fun stopBackend() {
            backend.stop()
        }
    }

    /**
     * Builds a fresh ApiService for each call; the interceptor adds the Authorization header only
     * when token is non-null, which is how a test chooses between an accepted request and a
     * refused one.
     */
    private fun api(baseUrl: String, token: String? = null): ApiService = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().newBuilder()
            token?.let { request.header("Authorization", "Bearer $it") }
            chain.proceed(request.build())
        }.build())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .build()
        .create(ApiService::class.java)

    @Test
    fun successGivesTheBody() = runBlocking {
        val result = safeApiCallRetriable { api("http://127.0.0.1:${backend.port()}/", "t").getRestyleStyles() }
        assertTrue((result as CustomResult.Success).data.styles!!.isNotEmpty())
    }

    @Test
    fun httpFailureIs1400WithTheStatus() = runBlocking {
        // The backend refuses its API paths without a bearer token.
        val result = safeApiCallRetriable { api("http://127.0.0.1:${backend.port()}/").getRestyleStyles() }
        // The smart cast fails with ClassCastException if the call came back as Success, so the
        // cast itself checks the result type.
        result as CustomResult.Error
        assertEquals(1400, result.errorCode)
        assertEquals(401, result.statusCode)
        // The plain wrapper puts the HTTP status itself in errorCode, here 401, where the
        // retriable one gives 1400 and keeps 401 in statusCode.
        val plain = safeApiCall { api("http://127.0.0.1:${backend.port()}/").getRestyleStyles() }
        assertEquals(401, (plain as CustomResult.Error).errorCode)
    }

    @Test
    fun refusedConnectionIs1500AndUnknownHostIs1600() = runBlocking {
        // The socket is opened on a free port and closed at once by use, which leaves a port that
        // nothing listens on, so connecting to it is refused.
        val closedPort = ServerSocket(0).use { it.localPort }
        val refused = safeApiCallRetriable { api("http://127.0.0.1:$closedPort/").getRestyleStyles() }
        assertEquals(1500, (refused as CustomResult.Error).errorCode)
        // The .invalid top-level domain is reserved and does not resolve, which drives the
        // unknown-host path.
        val unknown = safeApiCallRetriable { api("http://no-such-host.invalid/").getRestyleStyles() }
        assertEquals(1600, (unknown as CustomResult.Error).errorCode)
        // For the same refused connection, the plain wrapper reports 0 where the retriable one
        // reports 1500.
        val plain = safeApiCall { api("http://127.0.0.1:$closedPort/").getRestyleStyles() }
        assertEquals(0, (plain as CustomResult.Error).errorCode)
    }
}
