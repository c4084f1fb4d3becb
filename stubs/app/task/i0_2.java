// Stand-in for the ads SDK's click-URL signal loader (adds the "nas" signal to ad click URLs), under its R8 name app.task.i0_2.
package app.task;

import ab.e01;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class i0_2 {
    public final SignalStore K = new SignalStore();

    public static Uri A4(Uri uri, String key, String value) {
        String text = uri.toString();
        int at = text.indexOf("&adurl=");
        if (at == -1) {
            at = text.indexOf("?adurl=");
        }
        if (at == -1) {
            return uri.buildUpon().appendQueryParameter(key, value).build();
        }
        int split = at + 1;
        return Uri.parse(text.substring(0, split) + key + "=" + value + "&" + text.substring(split));
    }

    public boolean t4(Uri uri) {
        if (uri == null) return false;
        String path = uri.getPath();
        return (path != null && path.endsWith("/aclk")) || uri.toString().contains("adurl=");
    }

    public static class SignalStore {
        public final Map<String, String> values = new HashMap<>();

        public void a(String key, String value, e01 callback) {
            values.put(key, value);
        }
    }
}
