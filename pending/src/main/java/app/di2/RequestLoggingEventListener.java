package app.di2;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

/**
 * Logs each stage of an HTTP call; two stages also notify a request tracker attached to the call's
 * request.
 */
public final class RequestLoggingEventListener extends vj.p {
    @Override // vj.p
    public void a(vj.e_2 call, vj.g0_2 cachedResponse) {
        z.e_2.g(call, "call");
        gn.a_2.a.a("Request cacheConditionalHit");
    }

    @Override // vj.p
    public void b(vj.e_2 call, vj.g0_2 cachedResponse) {
        z.e_2.g(call, "call");
        gn.a_2.a.a("Request cacheHit");
    }

    @Override // vj.p
    public void c(vj.e_2 call) {
        z.e_2.g(call, "call");
        gn.a_2.a.a("Request cacheMiss");
    }

    @Override // vj.p
    public void d(vj.e_2 call) {
        // No null check on the call here, unlike most other callbacks.
        gn.a_2.a.a("Request callEnd");
    }

    @Override // vj.p
    public void e(vj.e_2 call, IOException ioe) {
        gn.a_2.a.a("Request callFailed");
    }

    @Override // vj.p
    public void f(vj.e_2 call) {
        // The tracker is looked up by class in the request's tag map; a request without one only
        // logs.
        apiclient.RequestTracker listener = (apiclient.RequestTracker) ((zj.e_2) call).O.f.get(apiclient.RequestTracker.class);
        if (listener != null) {
            // Called before logging, so the tracker sees the start even if logging throws.
            listener.onCallStart();
        }
        gn.a_2.a.a("Request callStart");
    }

    @Override // vj.p
    public void g(vj.e_2 call) {
        gn.a_2.a.a("Request canceled");
    }

    @Override // vj.p
    public void h(vj.e_2 call, InetSocketAddress inetSocketAddress, Proxy proxy, vj.a0_2 protocol) {
        z.e_2.g(call, "call");
        z.e_2.g(inetSocketAddress, "inetSocketAddress");
        z.e_2.g(proxy, "proxy");
        // Delegates to the base listener before logging; only this callback does so.
        super.h(call, inetSocketAddress, proxy, protocol);
        gn.a_2.a.a("Request connectEnd");
    }

    @Override // vj.p
    public void i(vj.e_2 call, InetSocketAddress inetSocketAddress, Proxy proxy, vj.a0_2 protocol, IOException ioe) {
        z.e_2.g(inetSocketAddress, "inetSocketAddress");
        z.e_2.g(proxy, "proxy");
        // Logs through the error path with the exception, unlike the other failure callbacks,
        // which log only a message.
        gn.a_2.a.b(ioe, "Request connectFailed");
    }

    @Override // vj.p
    public void j(vj.e_2 call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        z.e_2.g(call, "call");
        z.e_2.g(inetSocketAddress, "inetSocketAddress");
        gn.a_2.a.a("Request connectStart");
    }

    @Override // vj.p
    public void k(vj.e_2 call, vj.j_2 connection) {
        z.e_2.g(call, "call");
        gn.a_2.a.a("Request connectionAcquired");
    }

    @Override // vj.p
    public void l(vj.e_2 call, vj.j_2 connection) {
        z.e_2.g(call, "call");
        gn.a_2.a.a("Request connectionReleased");
    }

    @Override // vj.p
    public void m(vj.e_2 call, String domainName, List<? extends InetAddress> inetAddressList) {
        z.e_2.g(call, "call");
        z.e_2.g(domainName, "domainName");
        gn.a_2.a.a("Request dnsEnd");
    }

    @Override // vj.p
    public void n(vj.e_2 call, String domainName) {
        z.e_2.g(call, "call");
        z.e_2.g(domainName, "domainName");
        gn.a_2.a.a("Request dnsStart");
    }

    @Override // vj.p
    public void o(vj.e_2 call, vj.v_2 url, List<? extends Proxy> list) {
        z.e_2.g(call, "call");
        z.e_2.g(url, "url");
        gn.a_2.a.a("Request proxySelectEnd");
    }

    @Override // vj.p
    public void p(vj.e_2 call, vj.v_2 url) {
        z.e_2.g(call, "call");
        z.e_2.g(url, "url");
        gn.a_2.a.a("Request proxySelectStart");
    }

    @Override // vj.p
    public void q(vj.e_2 call, long bytesWritten) {
        z.e_2.g(call, "call");
        gn.a_2.a.a("Request requestBodyEnd");
    }

    @Override // vj.p
    public void r(vj.e_2 call) {
        z.e_2.g(call, "call");
        gn.a_2.a.a("Request requestBodyStart");
    }

    @Override // vj.p
    public void s(vj.e_2 call, IOException ioe) {
        z.e_2.g(call, "call");
        gn.a_2.a.a("Request requestFailed");
    }

    @Override // vj.p
    public void t(vj.e_2 call, vj.b0_2 request) {
        z.e_2.g(call, "call");
        gn.a_2.a.a("Request requestHeadersEnd");
    }

    @Override // vj.p
    public void u(vj.e_2 call) {
        z.e_2.g(call, "call");
        gn.a_2.a.a("Request requestHeadersStart");
    }

    @Override // vj.p
    public void v(vj.e_2 call, long bytesRead) {
        z.e_2.g(call, "call");
        gn.a_2.a.a("Request responseBodyEnd");
    }

    @Override // vj.p
    public void w(vj.e_2 call) {
        z.e_2.g(call, "call");
        // Same tag lookup as at call start; a missing tracker is skipped without error.
        apiclient.RequestTracker listener = (apiclient.RequestTracker) ((zj.e_2) call).O.f.get(apiclient.RequestTracker.class);
        if (listener != null) {
            listener.onResponseBodyStart();
        }
        gn.a_2.a.a("Request responseBodyStart");
    }

    @Override // vj.p
    public void x(vj.e_2 call, IOException ioe) {
        z.e_2.g(call, "call");
        gn.a_2.a.a("Request responseFailed");
    }

    @Override // vj.p
    public void y(vj.e_2 call, vj.g0_2 response) {
        z.e_2.g(call, "call");
        // This callback logs the same text as the cache hit callback, so the two cannot be told
        // apart in the log.
        gn.a_2.a.a("Request cacheHit");
    }

    @Override // vj.p
    public void z(vj.e_2 call) {
        z.e_2.g(call, "call");
        gn.a_2.a.a("Request responseHeadersStart");
    }

    @Override // vj.p
    public void A(vj.e_2 call, vj.g0_2 response) {
        z.e_2.g(call, "call");
        gn.a_2.a.a("Request satisfactionFailure");
    }

    @Override // vj.p
    public void B(vj.e_2 call, vj.t_2 handshake) {
        z.e_2.g(call, "call");
        gn.a_2.a.a("Request secureConnectEnd");
    }

    @Override // vj.p
    public void C(vj.e_2 call) {
        z.e_2.g(call, "call");
        gn.a_2.a.a("Request secureConnectStart");
    }
}
