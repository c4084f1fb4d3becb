package app.di2;

import android.content.Context;
import android.os.Build;

import ixvelio.app.remove.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.MapsKt;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.HttpUrl;

import okhttp3.internal.Util;

/**
 * Adds a User-Agent header made from the app name, package, OS release and fixed version strings.
 */
public final class UserAgentInterceptor implements Interceptor {
    public final Context context;

    public UserAgentInterceptor(Context context) {
        this.context = context;
    }

    // Sends the request again as a copy that carries the app's User-Agent header
    @Override
    public final Response intercept(Interceptor.Chain it) {
        Context context = this.context;
        Request request = it.request();
        Objects.requireNonNull(request);
        new LinkedHashMap<>();
        HttpUrl url = request.url();
        String method = request.method();
        RequestBody body = request.body();
        Map tags;
        // Tags are copied to a mutable map so the new request gets its own map and not the
        // original one.
        if (request.getTags$okhttp().isEmpty()) {
            tags = new LinkedHashMap<>();
        } else {
            tags = MapsKt.toMutableMap(request.getTags$okhttp());
        }
        Headers.Builder headers = request.headers().newBuilder();
        String userAgent = String.format("%s/%s (%s;build:%s;Android %s) okhttp/%s",
                Arrays.copyOf(new Object[]{context.getString(R.string.app_name), "3.7.0", context.getPackageName(), "164",
                Build.VERSION.RELEASE, "4.9.3"}, 6));
        // The header is added rather than set, so a User-Agent already on the request stays
        // alongside this one.
        headers.add("User-Agent", userAgent);
        if (url == null) {
            throw new IllegalStateException("url == null".toString());
        }
        Headers builtHeaders = headers.build();
        byte[] emptyByteArray = Util.EMPTY_BYTE_ARRAY;
        Map immutableTags;
        // Empty tags become the shared empty map; otherwise a read-only copy is kept.
        if (tags.isEmpty()) {
            immutableTags = MapsKt.emptyMap();
        } else {
            immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
        }
        // The request sent on is a copy; the original request is left unchanged.
        return it.proceed(new Request(url, method, builtHeaders, body, immutableTags));
    }
}
