/*
 * OkHttp event listener that writes a Timber line for each stage it overrides, from callStart
 * through proxy selection, DNS, connection, request and response phases to callEnd, callFailed or
 * canceled. Two stages also report progress to an apiclient.ApiListener attached as the request's
 * tag: callStart triggers onLoading and responseBodyStart triggers onProcessing. The class keeps
 * no state, so one instance can serve many calls. OkHttp invokes the hooks on the thread running
 * the call, so for enqueued calls the listener callbacks arrive off the main thread.
 */
package app.di2;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

public final class RequestLoggingEventListener extends okhttp3.EventListener {
    @Override // okhttp3.EventListener
    public void cacheConditionalHit(okhttp3.Call call, okhttp3.Response cachedResponse) {
        z.e_2.g(call, "call");
        timber.log.Timber.d("Request cacheConditionalHit");
    }

    @Override // okhttp3.EventListener
    public void cacheHit(okhttp3.Call call, okhttp3.Response cachedResponse) {
        z.e_2.g(call, "call");
        timber.log.Timber.d("Request cacheHit");
    }

    @Override // okhttp3.EventListener
    public void cacheMiss(okhttp3.Call call) {
        z.e_2.g(call, "call");
        timber.log.Timber.d("Request cacheMiss");
    }

    /**
     * Fires once when the call finishes successfully; a failed call reaches callFailed instead.
     */
    @Override // okhttp3.EventListener
    public void callEnd(okhttp3.Call call) {
        timber.log.Timber.d("Request callEnd");
    }

    /**
     * Records only that the call failed; connectFailed below is the one hook that passes its
     * exception to Timber.
     */
    @Override // okhttp3.EventListener
    public void callFailed(okhttp3.Call call, IOException ioe) {
        timber.log.Timber.d("Request callFailed");
    }

    @Override // okhttp3.EventListener
    public void callStart(okhttp3.Call call) {
        // Request.tag returns null when no ApiListener tag was set, so untagged calls only log.
        apiclient.ApiListener listener = call.request().tag(apiclient.ApiListener.class);
        if (listener != null) {
            // onLoading fires as soon as the call starts, before DNS or connection work, so it
            // covers the whole wait including connection setup.
            listener.onLoading();
        }
        timber.log.Timber.d("Request callStart");
    }

    /**
     * Fires when the call is cancelled; OkHttp may also report a failure through callFailed
     * afterwards.
     */
    @Override // okhttp3.EventListener
    public void canceled(okhttp3.Call call) {
        timber.log.Timber.d("Request canceled");
    }

    @Override // okhttp3.EventListener
    public void connectEnd(okhttp3.Call call, InetSocketAddress inetSocketAddress, Proxy proxy, okhttp3.Protocol protocol) {
        z.e_2.g(call, "call");
        z.e_2.g(inetSocketAddress, "inetSocketAddress");
        z.e_2.g(proxy, "proxy");
        // Calls the base implementation before logging; OkHttp's base EventListener hooks are
        // empty.
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        timber.log.Timber.d("Request connectEnd");
    }

    @Override // okhttp3.EventListener
    public void connectFailed(okhttp3.Call call, InetSocketAddress inetSocketAddress, Proxy proxy, okhttp3.Protocol protocol, IOException ioe) {
        z.e_2.g(inetSocketAddress, "inetSocketAddress");
        z.e_2.g(proxy, "proxy");
        // Logs at error level with the IOException attached, unlike the other hooks; OkHttp may
        // still try another route after this, so it does not mean the call failed.
        timber.log.Timber.e(ioe, "Request connectFailed");
    }

    @Override // okhttp3.EventListener
    public void connectStart(okhttp3.Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        z.e_2.g(call, "call");
        z.e_2.g(inetSocketAddress, "inetSocketAddress");
        timber.log.Timber.d("Request connectStart");
    }

    /**
     * Acquired and released bracket the time this call holds a pooled connection.
     */
    @Override // okhttp3.EventListener
    public void connectionAcquired(okhttp3.Call call, okhttp3.Connection connection) {
        z.e_2.g(call, "call");
        timber.log.Timber.d("Request connectionAcquired");
    }

    @Override // okhttp3.EventListener
    public void connectionReleased(okhttp3.Call call, okhttp3.Connection connection) {
        z.e_2.g(call, "call");
        timber.log.Timber.d("Request connectionReleased");
    }

    /**
     * DNS hooks bracket name resolution; when a pooled connection is reused they may not fire at
     * all.
     */
    @Override // okhttp3.EventListener
    public void dnsEnd(okhttp3.Call call, String domainName, List<InetAddress> inetAddressList) {
        z.e_2.g(call, "call");
        z.e_2.g(domainName, "domainName");
        timber.log.Timber.d("Request dnsEnd");
    }

    @Override // okhttp3.EventListener
    public void dnsStart(okhttp3.Call call, String domainName) {
        z.e_2.g(call, "call");
        z.e_2.g(domainName, "domainName");
        timber.log.Timber.d("Request dnsStart");
    }

    /**
     * Proxy selection runs before DNS when a new route is planned.
     */
    @Override // okhttp3.EventListener
    public void proxySelectEnd(okhttp3.Call call, okhttp3.HttpUrl url, List<Proxy> list) {
        z.e_2.g(call, "call");
        z.e_2.g(url, "url");
        timber.log.Timber.d("Request proxySelectEnd");
    }

    @Override // okhttp3.EventListener
    public void proxySelectStart(okhttp3.Call call, okhttp3.HttpUrl url) {
        z.e_2.g(call, "call");
        z.e_2.g(url, "url");
        timber.log.Timber.d("Request proxySelectStart");
    }

    /**
     * Body hooks fire only for requests that carry a body, after headers are written.
     */
    @Override // okhttp3.EventListener
    public void requestBodyEnd(okhttp3.Call call, long bytesWritten) {
        z.e_2.g(call, "call");
        timber.log.Timber.d("Request requestBodyEnd");
    }

    @Override // okhttp3.EventListener
    public void requestBodyStart(okhttp3.Call call) {
        z.e_2.g(call, "call");
        timber.log.Timber.d("Request requestBodyStart");
    }

    @Override // okhttp3.EventListener
    public void requestFailed(okhttp3.Call call, IOException ioe) {
        z.e_2.g(call, "call");
        timber.log.Timber.d("Request requestFailed");
    }

    @Override // okhttp3.EventListener
    public void requestHeadersEnd(okhttp3.Call call, okhttp3.Request request) {
        z.e_2.g(call, "call");
        timber.log.Timber.d("Request requestHeadersEnd");
    }

    @Override // okhttp3.EventListener
    public void requestHeadersStart(okhttp3.Call call) {
        z.e_2.g(call, "call");
        timber.log.Timber.d("Request requestHeadersStart");
    }

    @Override // okhttp3.EventListener
    public void responseBodyEnd(okhttp3.Call call, long bytesRead) {
        z.e_2.g(call, "call");
        timber.log.Timber.d("Request responseBodyEnd");
    }

    @Override // okhttp3.EventListener
    public void responseBodyStart(okhttp3.Call call) {
        z.e_2.g(call, "call");
        // Same tag lookup as callStart; a request built without the tag yields null and skips the
        // callback.
        apiclient.ApiListener listener = call.request().tag(apiclient.ApiListener.class);
        if (listener != null) {
            // onProcessing fires once response headers have been read and the body begins
            // streaming, so it follows onLoading for the same tagged call.
            listener.onProcessing();
        }
        timber.log.Timber.d("Request responseBodyStart");
    }

    @Override // okhttp3.EventListener
    public void responseFailed(okhttp3.Call call, IOException ioe) {
        z.e_2.g(call, "call");
        timber.log.Timber.d("Request responseFailed");
    }

    @Override // okhttp3.EventListener
    public void responseHeadersEnd(okhttp3.Call call, okhttp3.Response response) {
        z.e_2.g(call, "call");
        timber.log.Timber.d("Request cacheHit");
    }

    @Override // okhttp3.EventListener
    public void responseHeadersStart(okhttp3.Call call) {
        z.e_2.g(call, "call");
        timber.log.Timber.d("Request responseHeadersStart");
    }

    /**
     * Fires when a cache-only request cannot be satisfied from the cache, for example with
     * only-if-cached and no stored response.
     */
    @Override // okhttp3.EventListener
    public void satisfactionFailure(okhttp3.Call call, okhttp3.Response response) {
        z.e_2.g(call, "call");
        timber.log.Timber.d("Request satisfactionFailure");
    }

    /**
     * Secure connect hooks fire only for HTTPS routes, between connectStart and connectEnd.
     */
    @Override // okhttp3.EventListener
    public void secureConnectEnd(okhttp3.Call call, okhttp3.Handshake handshake) {
        z.e_2.g(call, "call");
        timber.log.Timber.d("Request secureConnectEnd");
    }

    @Override // okhttp3.EventListener
    public void secureConnectStart(okhttp3.Call call) {
        z.e_2.g(call, "call");
        timber.log.Timber.d("Request secureConnectStart");
    }
}
