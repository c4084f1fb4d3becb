// Stand-in for the Play Billing library's helper (zzb in play_billing) under the name the copied
// billing code uses (billingutil.BillingUtils): reads a service answer's response code and
// debug message from its Bundle.
package billingutil;

import android.os.Bundle;
import android.util.Log;

public final class BillingUtils {
    /** The library's count of processors (zza); the copy only reads it. */
    public static final int DEFAULT_CODE = Runtime.getRuntime().availableProcessors();

    private BillingUtils() {
    }

    /** RESPONSE_CODE of the answer: 6 (ERROR) for no answer, 0 (OK) when the key is absent. */
    public static int getResponseCode(Bundle bundle, String tag) {
        if (bundle == null) {
            Log.w(tag, "Unexpected null bundle received!");
            return 6;
        }
        Object code = bundle.get("RESPONSE_CODE");
        if (code == null) {
            return 0;
        }
        if (code instanceof Integer) {
            return (Integer) code;
        }
        Log.w(tag, "Unexpected type for bundle response code: " + code.getClass().getName());
        return 6;
    }

    /** DEBUG_MESSAGE of the answer, "" when absent. */
    public static String getDebugMessage(Bundle bundle, String tag) {
        if (bundle == null) {
            Log.w(tag, "Unexpected null bundle received!");
            return "";
        }
        Object message = bundle.get("DEBUG_MESSAGE");
        if (message == null) {
            return "";
        }
        if (message instanceof String) {
            return (String) message;
        }
        Log.w(tag, "Unexpected type for debug message: " + message.getClass().getName());
        return "";
    }
}
