// Stand-in for the measurement utilities (zzlb) under its R8 name app.measurement.y4_2
// (Firebase/GMS measurement internals, not served here): parameter checks (A0 reserved name, y0 value type, t0 value length), bundle
// writes (g0), error events (f0) and the result hand-off (h0).
package app.measurement;

import android.os.Bundle;

public class y4_2 {
    /** True when the name is a reserved parameter name (it starts with "_"). */
    public static boolean A0(String name) {
        return name == null || name.startsWith("_");
    }

    /** True when the value is of a type a parameter cannot hold (a bundle or an array). */
    public boolean y0(Object value) {
        return value instanceof Bundle || (value != null && value.getClass().isArray());
    }

    /** Logs an error event for the listener; nothing is sent here. */
    public void f0(Object listener, String id, int errorCode, String errorParam, String errorValue, int length) {
    }

    /** True when a String value is at most maxLength long; other values pass. */
    public boolean t0(String kind, String name, int maxLength, Object value) {
        return !(value instanceof String) || ((String) value).length() <= maxLength;
    }

    /** Puts the value into the bundle by its type. */
    public void g0(Bundle bundle, String key, Object value) {
        if (value instanceof Long) {
            bundle.putLong(key, (Long) value);
        } else if (value instanceof Double) {
            bundle.putDouble(key, (Double) value);
        } else if (value instanceof String) {
            bundle.putString(key, (String) value);
        } else if (key != null) {
            bundle.putString(key, value == null ? null : String.valueOf(value));
        }
    }

    /** Hands the value to the result receiver; there is no receiver here. */
    public void h0(hb.w0_2 receiver, Object value) {
    }
}
