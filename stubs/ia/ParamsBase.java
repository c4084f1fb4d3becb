// Stand-in for the GA v4 hit-parameter base class (play-services-analytics-impl), under the name the copied code uses.
package ia;

import java.util.Map;
import java.util.TreeMap;

public abstract class ParamsBase {
    public abstract void copyFrom(ParamsBase original);

    public static String toString(Map<String, Object> fields) {
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, Object> e : new TreeMap<>(fields).entrySet()) {
            if (e.getValue() == null) continue;
            if (sb.length() > 1) sb.append(", ");
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        return sb.append('}').toString();
    }
}
