package apiclient;

import java.util.concurrent.TimeUnit;

import kj.m_2;

import vj.g0_2;
import vj.v_2;
import vj.w_2;

import z.e_2;

/**
 * Enhance endpoints get doubled timeouts; all other requests keep the chain defaults.
 */
public final class TimeoutInterceptor implements w_2 {
    @Override
    public g0_2 intercept(w_2.a_2 chain) {
        e_2.g(chain, "chain");
        v_2 url = chain.f().b;
        g0_2 response;
        if (!(m_2.G(url.b(), "api/v2/enhance", false, 2)
                || m_2.G(url.b(), "api/v2/pro/enhance", false, 2))) {
            response = chain.g(chain.f());
        } else {
            gn.a_2.b_2 logger = gn.a_2.a;
            logger.l("LogService");
            logger.a("Update timeout for enhance image");
            // enhance requests get doubled timeouts
            int timeout = chain.e() * 2;
            TimeUnit unit = TimeUnit.MILLISECONDS;
            w_2.a_2 adjusted = chain.b(timeout, unit);
            adjusted = adjusted.d(chain.e() * 2, unit);
            int writeTimeout = chain.e() * 2;
            response = adjusted.a(writeTimeout, unit).g(chain.f());
        }
        return response;
    }
}
