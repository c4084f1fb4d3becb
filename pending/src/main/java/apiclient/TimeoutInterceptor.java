package apiclient;

import java.util.concurrent.TimeUnit;

import kj.m_2;

import okhttp3.Response;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;

import z.e_2;

/**
 * Enhance endpoints get doubled timeouts; all other requests keep the chain defaults.
 */
public final class TimeoutInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) {
        e_2.g(chain, "chain");
        HttpUrl url = chain.f().b;
        Response response;
        if (!(m_2.G(url.b(), "api/v2/enhance", false, 2)
                || m_2.G(url.b(), "api/v2/pro/enhance", false, 2))) {
            response = chain.g(chain.f());
        } else {
            timber.log.Timber.Forest logger = timber.log.Timber.a;
            logger.l("LogService");
            logger.a("Update timeout for enhance image");
            // enhance requests get doubled timeouts
            int timeout = chain.e() * 2;
            TimeUnit unit = TimeUnit.MILLISECONDS;
            Interceptor.Chain adjusted = chain.b(timeout, unit);
            adjusted = adjusted.d(chain.e() * 2, unit);
            int writeTimeout = chain.e() * 2;
            response = adjusted.a(writeTimeout, unit).g(chain.f());
        }
        return response;
    }
}
