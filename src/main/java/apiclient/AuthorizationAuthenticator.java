/*
 * Answers OkHttp authentication challenges by retrying the failed request with a freshly signed
 * token. authenticate runs AuthenticateCoroutine through k7.g_2.s and casts the result to the
 * Request to send. The coroutine forces an NTP sync and creates a token. It stores the token and
 * its expiry in the "snap_edit" shared preferences, under the key names AuthHeaderInterceptor also
 * uses. It then copies the original request with its Authorization header replaced. A null token
 * yields a null request, which tells OkHttp to stop retrying and return the failed response.
 */
package apiclient;

import android.content.Context;

import bj.p;

import app.model.AuthenticationToken;

import kotlin.Unit;

import ixvelio.app.remove.IxveLioApplication;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import z.e_2;

public final class AuthorizationAuthenticator implements okhttp3.Authenticator {

    public final AccessTokenProvider tokenProvider;

    public AuthorizationAuthenticator(AccessTokenProvider tokenProvider) {
        this.tokenProvider = tokenProvider;
    }

    @Override
    public Request authenticate(Route route, Response response) {
        return (Request) k7.g_2.s(null, new AuthenticateCoroutine(response, null), 1, null);
    }

    /**
     * Coroutine body bound to the failed response; as an inner class it reaches the outer
     * tokenProvider.
     */
    @kotlin.coroutines.jvm.internal.DebugMetadata(c = "ixvelio.app.remove.network.AuthorizationAuthenticator$authenticate$1", f = "AuthorizationAuthenticator.kt", l = {}, m = "invokeSuspend")
    final class AuthenticateCoroutine extends vi.h_2 implements p<Object, Object, Object> {

        // the response whose request is retried with a fresh token
        private final Response response;

        AuthenticateCoroutine(Response response, kotlin.coroutines.Continuation<? super AuthenticateCoroutine> continuation) {
            super(2, (kotlin.coroutines.Continuation) continuation);
            this.response = response;
        }

        @Override
        public final kotlin.coroutines.Continuation<Unit> o(Object obj, kotlin.coroutines.Continuation<?> continuation) {
            // Builds a fresh instance bound to the given continuation, keeping the same response.
            return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new AuthenticateCoroutine(response, (kotlin.coroutines.Continuation) continuation);
        }

        @Override
        public Object m(Object obj, Object obj2) {
            // Builds an instance and runs its body at once with Unit as the resume value.
            return new AuthenticateCoroutine(response, (kotlin.coroutines.Continuation) obj2).r(Unit.INSTANCE);
        }

        @Override
        public final Object r(Object obj) {
            // Rethrows if the coroutine is resumed with a failure result.
            kotlin.ResultKt.throwOnFailure(obj);
            // The sync is forced here, unlike in createToken, which only syncs when no time is
            // cached, so the new expiry comes from a freshly synced clock.
            tokenProvider.tokenStore.sync();
            AuthenticationToken token = tokenProvider.createToken();
            Request newRequest = null;
            if (token != null) {
                String accessToken = token.token;
                e_2.g(accessToken, "value");
                Context context = IxveLioApplication.instance;
                // If the application instance is unset, e_2.o is called with its name and then
                // throw null raises a NullPointerException.
                if (context == null) {
                    e_2.o("instance");
                    throw null;
                }
                context.getSharedPreferences("snap_edit", 0).edit().putString("ACCESS_TOKEN", accessToken).apply();
                long expiredAt = token.expiredAt;
                Context appContext = IxveLioApplication.instance;
                if (appContext == null) {
                    e_2.o("instance");
                    throw null;
                }
                appContext.getSharedPreferences("snap_edit", 0).edit().putLong("ACCESS_TOKEN_EXPIRED_AT", expiredAt).apply();
                Request request = response.request();
                okhttp3.Headers.Builder headers = request.headers().newBuilder();
                // Removing first means the retried request carries only the new Authorization
                // header, not the stale one as well.
                headers.removeAll("Authorization");
                String bearer = "Bearer " + token.token;
                e_2.g(bearer, "value");
                headers.add("Authorization", bearer);
                okhttp3.Headers builtHeaders = headers.build();
                // The request is copied (url, method, body, tags) so only the Authorization header
                // differs.
                newRequest = request.newBuilder().headers(builtHeaders).build();
            }

            return newRequest;
        }
    }
}
