// Stands in for OkHttp's okhttp3.CacheControl (R8 name vj.d_2) as http/cache/CacheStrategy reads it:
// b = noStore, c = maxAgeSeconds, e = isPrivate, f = isPublic. Built from the real CacheControl.
package vj;

import okhttp3.CacheControl;

public final class d_2 {
    public final boolean b;
    public final int c;
    public final boolean e;
    public final boolean f;

    public d_2(CacheControl cacheControl) {
        this.b = cacheControl.noStore();
        this.c = cacheControl.maxAgeSeconds();
        this.e = cacheControl.isPrivate();
        this.f = cacheControl.isPublic();
    }
}
