package app.di2;

import android.content.Context;
import android.os.Build;

import ixvelio.app.remove.R;

import java.util.Arrays;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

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
    public final Response intercept(Interceptor.Chain it) throws java.io.IOException {
        Context context = this.context;
        Request request = it.request();
        Headers.Builder headers = request.headers().newBuilder();
        String userAgent = String.format("%s/%s (%s;build:%s;Android %s) okhttp/%s",
                Arrays.copyOf(new Object[]{context.getString(R.string.app_name), "3.7.0", context.getPackageName(), "164",
                Build.VERSION.RELEASE, "4.9.3"}, 6));
        // The header is added rather than set, so a User-Agent already on the request stays
        // alongside this one.
        headers.add("User-Agent", userAgent);
        Headers builtHeaders = headers.build();
        // The request sent on is a copy (same url, method, body and tags); the original request
        // is left unchanged.
        return it.proceed(request.newBuilder().headers(builtHeaders).build());
    }
}
