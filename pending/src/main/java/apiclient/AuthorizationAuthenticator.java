package apiclient;

import android.content.Context;

import bj.p;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import app.model.AuthenticationToken;

import pi.l_2;

import qi.q_2;
import qi.u_2;

import ixvelio.app.remove.IxveLioApplication;

import vj.b0_2;
import vj.f0_2;
import vj.g0_2;
import vj.i0_2;
import vj.v_2;

import z.e_2;

/**
 * Answers an authentication challenge by minting a new token and retrying the failed request with
 * it.
 */
public final class AuthorizationAuthenticator implements vj.b_2 {

    public final AccessTokenProvider tokenProvider;

    public AuthorizationAuthenticator(AccessTokenProvider tokenProvider) {
        this.tokenProvider = tokenProvider;
    }

    @Override
    public b0_2 a(i0_2 route, g0_2 response) {
        // Runs the token refresh blocking on the calling thread; a null result means the request
        // is not retried.
        return (b0_2) k7.g_2.s(null, new AuthenticateCoroutine(response, null), 1, null);
    }

    @vi.e_2(c = "ixvelio.app.remove.network.AuthorizationAuthenticator$authenticate$1", f = "AuthorizationAuthenticator.kt", l = {}, m = "invokeSuspend")
    final class AuthenticateCoroutine extends vi.h_2 implements p {

        // the response whose request is retried with a fresh token
        private final g0_2 response;

        AuthenticateCoroutine(g0_2 response, ti.d_2<? super AuthenticateCoroutine> continuation) {
            super(2, (ti.d_2) continuation);
            this.response = response;
        }

        @Override
        public final ti.d_2<l_2> o(Object obj, ti.d_2<?> continuation) {
            return (ti.d_2<l_2>) (ti.d_2) new AuthenticateCoroutine(response, (ti.d_2) continuation);
        }

        @Override
        public Object m(Object obj, Object obj2) {
            return new AuthenticateCoroutine(response, (ti.d_2) obj2).r(l_2.a);
        }

        @Override
        public final Object r(Object obj) {
            gh.c_2.d(obj);
            // The token store is touched before the token is built, so the token's base time comes
            // from it.
            tokenProvider.tokenStore.b();
            AuthenticationToken token = tokenProvider.createToken();
            b0_2 newRequest = null;
            // If token creation failed, null is returned and the original failure response stands.
            if (token != null) {
                String accessToken = token.accessToken;
                e_2.g(accessToken, "value");
                Context context = IxveLioApplication.instance;
                if (context == null) {
                    e_2.o("instance");
                    throw null;
                }
                // Both the token and its expiry are persisted so the header interceptor can reuse
                // them until near expiry.
                context.getSharedPreferences("snap_edit", 0).edit().putString("ACCESS_TOKEN", accessToken).apply();
                long expiredAt = token.expiredAt;
                Context appContext = IxveLioApplication.instance;
                if (appContext == null) {
                    e_2.o("instance");
                    throw null;
                }
                appContext.getSharedPreferences("snap_edit", 0).edit().putLong("ACCESS_TOKEN_EXPIRED_AT", expiredAt).apply();
                b0_2 request = response.z_3;
                Objects.requireNonNull(request);
                new LinkedHashMap();
                v_2 url = request.b;
                String method = request.c;
                f0_2 body = request.e;
                Map tags;
                // The request is copied field by field so only the Authorization header differs.
                if (request.f.isEmpty()) {
                    tags = new LinkedHashMap();
                } else {
                    tags = u_2.I(request.f);
                }

                vj.u_2.a_2 headers = request.d.l();
                // Any old Authorization value is removed first, so the retried request carries
                // only the new bearer token.
                headers.f("Authorization");
                String bearer = "Bearer " + token.accessToken;
                e_2.g(bearer, "value");
                headers.a("Authorization", bearer);
                if (url == null) {
                    throw new IllegalStateException("url == null".toString());
                }
                vj.u_2 builtHeaders = headers.d();
                Map immutableTags;
                if (tags.isEmpty()) {
                    immutableTags = q_2.y;
                } else {
                    immutableTags = Collections.unmodifiableMap(new LinkedHashMap(tags));
                    e_2.f(immutableTags, "Collections.unmodifiableMap(LinkedHashMap(this))");
                }
                newRequest = new b0_2(url, method, builtHeaders, body, immutableTags);
            }

            return newRequest;
        }
    }
}
