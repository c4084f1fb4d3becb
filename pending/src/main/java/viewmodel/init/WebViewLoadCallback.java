/*
 * Adapts one stored object to two callback interfaces, casting it anew on each call. In e, true
 * passes the c90 task's own z to its a, and false passes b an e91 with a load-failure message. In
 * v, an empty origin sends the bundle to Q with "auto" and "_err".
 */
package viewmodel.init;

import ab.c90;
import ab.e91;
import ab.xd0;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.Objects;

import app.measurement.w1_2;
import app.measurement.x4_2;
import app.measurement.z2_2;

public final class WebViewLoadCallback implements xd0, x4_2 {

    public final Object callback;

    public WebViewLoadCallback(Object obj) {
        this.callback = obj;
    }

    @Override
    public void v(String origin, String name, Bundle bundle) {
        if (!TextUtils.isEmpty(origin)) {
            Objects.requireNonNull((z2_2) this.callback);
            w1_2.f();
            throw null;
        }
        ((z2_2) this.callback).Q("auto", "_err", bundle);
    }

    @Override
    public void e(boolean z) {
        c90 task = (c90) callback;
        if (z) {
            task.a(task.z);
        } else {
            task.b(new e91(1, "Image Web View failed to load."));
        }
    }
}
