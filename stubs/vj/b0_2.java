// Stands in for OkHttp's okhttp3.Request (R8 name vj.b0_2): wraps the real request; a() is
// cacheControl().
package vj;

import okhttp3.Request;

public final class b0_2 {
    public final Request request;

    public b0_2(Request request) {
        this.request = request;
    }

    public d_2 a() {
        return new d_2(request.cacheControl());
    }
}
