/*
 * Doubles the connect, read and write timeouts for requests whose encoded path contains one of the
 * enhance paths, logging a debug line under the "LogService" tag; all other requests proceed
 * unchanged.
 */
package apiclient;

import java.util.concurrent.TimeUnit;

import kotlin.text.StringsKt;

import okhttp3.Response;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;

import z.e_2;

public final class TimeoutInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        e_2.g(chain, "chain");
        HttpUrl url = chain.request().url();
        Response response;
        // Both checks are needed because "api/v2/pro/enhance" does not contain "api/v2/enhance".
        if (!(StringsKt.contains(url.encodedPath(), "api/v2/enhance", false)
                || StringsKt.contains(url.encodedPath(), "api/v2/pro/enhance", false))) {
            response = chain.proceed(chain.request());
        } else {
            timber.log.Timber.Forest logger = timber.log.Timber.Forest;
            logger.tag("LogService");
            logger.d("Update timeout for enhance image");
            // enhance requests get doubled timeouts
            int timeout = chain.connectTimeoutMillis() * 2;
            TimeUnit unit = TimeUnit.MILLISECONDS;
            // Each with call returns a new chain, so chaining on adjusted keeps earlier overrides;
            // a 30000 ms read timeout becomes 60000 ms for this call only.
            Interceptor.Chain adjusted = chain.withConnectTimeout(timeout, unit);
            adjusted = adjusted.withReadTimeout(chain.readTimeoutMillis() * 2, unit);
            int writeTimeout = chain.writeTimeoutMillis() * 2;
            response = adjusted.withWriteTimeout(writeTimeout, unit).proceed(chain.request());
        }
        return response;
    }
}
