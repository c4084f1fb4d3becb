/*
 * Adds a bearer token to outgoing requests that have no Authorization header and whose URL
 * contains the configured base endpoint. The stored token is reused unless its saved expiry is
 * less than a minute away. In that case a new one is created through AccessTokenProvider and saved
 * with its expiry in Preferences. If creation fails, the original request goes out unchanged;
 * otherwise a copy with the rebuilt header set is sent.
 */
package apiclient;

import android.content.Context;

import java.util.Calendar;

import kotlin.text.StringsKt;

import app.model.AuthenticationToken;

import ixvelio.app.remove.R;

import app.remove.ui.Preferences;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

import z.e_2;

public final class AuthHeaderInterceptor implements Interceptor {
    public final AccessTokenProvider tokenProvider;
    public final Context context;

    public AuthHeaderInterceptor(AccessTokenProvider tokenProvider, Context context) {
        this.tokenProvider = tokenProvider;
        this.context = context;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        e_2.g(chain, "chain");
        Request request = chain.request();
        // request and source refer to the same request; the headers are copied into a builder so
        // the original request is left as it is.
        Request source = chain.request();
        okhttp3.Headers.Builder headers = source.headers().newBuilder();
        boolean que = false;
        // A present but empty header counts as missing.
        String authHeader = request.headers().get("Authorization");
        if ((authHeader == null || authHeader.length() == 0)) {
            que = true;
        }

        // only requests without an Authorization header get one added
        if (que) {
            String str = request.url().url().toString();
            e_2.f(str, "request.url.toUrl().toString()");
            String baseEndpoint = context.getString(R.string.base_endpoint);
            e_2.f(baseEndpoint, "context.getString(R.string.base_endpoint)");
            // Case-sensitive substring match anywhere in the full URL.
            boolean isApiRequest = StringsKt.contains(str, baseEndpoint, false);
            if (isApiRequest) {
                Preferences prefs = Preferences.INSTANCE;
                // Refreshes when the remaining lifetime is under 60 s, including an already-passed
                // expiry; an expiry of 1000000 with now at 950000 leaves 50000 ms, so a new token
                // is made.
                que = prefs.getLong(prefs.getPreferences(), "ACCESS_TOKEN_EXPIRED_AT") - Calendar.getInstance().getTimeInMillis() < 60000L;
                if (que) {
                    AuthenticationToken token = tokenProvider.createToken();
                    if (token == null) {
                        return chain.proceed(request);
                    } else {
                        String newToken = token.token;
                        String bearer = "Bearer " + newToken;
                        e_2.g(bearer, "value");
                        headers.add("Authorization", bearer);
                        String accessToken = token.token;
                        e_2.g(accessToken, "value");
                        // Saving the token and its expiry lets later requests reuse it until it
                        // enters the last minute.
                        prefs.putString(prefs.getPreferences(), "ACCESS_TOKEN", accessToken);
                        long expiredAt = token.expiredAt;
                        prefs.putLong(prefs.getPreferences(), "ACCESS_TOKEN_EXPIRED_AT", expiredAt);
                    }
                } else {
                    StringBuilder builder = android.support.v4.media.StringBuilders.create("Bearer ");
                    String storedToken = prefs.getString(prefs.getPreferences(), "ACCESS_TOKEN");
                    // With no stored token, the header is still added, as "Bearer " with nothing
                    // after it.
                    if (storedToken == null) {
                        storedToken = "";
                    }

                    String bearer = builder.append(storedToken).toString();
                    e_2.g(bearer, "value");
                    headers.add("Authorization", bearer);
                }
            }
        }

        okhttp3.Headers builtHeaders = headers.build();
        // The copy keeps the source's url, method, body and tags; only the headers differ.
        return chain.proceed(source.newBuilder().headers(builtHeaders).build());
    }
}
