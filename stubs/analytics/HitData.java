// Stand-in for the GA v4 hit-data base class (play-services-analytics-impl), under the name the copied code uses.
package analytics;

import java.util.Map;
import java.util.TreeMap;

public abstract class HitData {
    public abstract void mergeTo(HitData other);

    public static String format(Map<String, Object> map) {
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, Object> e : new TreeMap<>(map).entrySet()) {
            if (e.getValue() == null) continue;
            if (sb.length() > 1) sb.append(", ");
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        return sb.append('}').toString();
    }
}
