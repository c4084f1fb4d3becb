// Stand-in for com.google.firebase.perf.config.DeviceCacheManager under its R8 name mf.v_2
// (Firebase Performance is not served here): a holds the SharedPreferences once opened.
package mf;

import android.content.SharedPreferences;

public final class v_2 {
    public SharedPreferences a;
}
