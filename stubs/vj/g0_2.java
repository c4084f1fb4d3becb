// Stands in for OkHttp's okhttp3.Response (R8 name vj.g0_2): wraps the real response; C is code,
// a() is cacheControl(), and d(response, name, defaultValue, mask) is header$default (mask bit 2 =
// no default given, so null).
package vj;

import okhttp3.Response;

public final class g0_2 {
    public final Response response;
    public final int C;

    public g0_2(Response response) {
        this.response = response;
        this.C = response.code();
    }

    public d_2 a() {
        return new d_2(response.cacheControl());
    }

    public static String d(g0_2 response, String name, String defaultValue, int mask) {
        if ((mask & 2) != 0) {
            defaultValue = null;
        }
        return response.response.header(name, defaultValue);
    }
}
