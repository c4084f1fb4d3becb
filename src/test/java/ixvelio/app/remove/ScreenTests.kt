/*
 * Gives the screen tests one way to start the stub backend on the ports the app calls, plain HTTP
 * on 8089 and HTTPS on 443 from a keystore file. It also gives a loop that alternates pumping the
 * main looper with checking for a result, until a wall-clock deadline.
 */
package ixvelio.app.remove

import stub.backend.StubBackend

/** What the screen tests share: the stub backend on the app's ports, and waiting for background work. */
object ScreenTests {
    /** The stub on base_endpoint's port, and with TLS on 443 for ApiService's absolute URLs (hosts file). */
    fun startBackend(): StubBackend = StubBackend.start(8089).also {
        it.startHttps(443, "target/stub-tls.p12", "changeit".toCharArray())
    }

    /** Runs [idle] (the main looper) until [get] gives a value or [timeoutMs] of wall time pass. */
    fun <T> await(idle: () -> Unit, timeoutMs: Long = 20_000, get: () -> T?): T? {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            get()?.let { return it }
            idle()
            Thread.sleep(10)
        }
        // One more check after the deadline, so a value produced by the final idle is still
        // returned; otherwise the result is null.
        return get()
    }
}
