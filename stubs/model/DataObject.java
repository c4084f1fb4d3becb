// Stand-in for the GA v4 data-object base class (play-services-analytics-impl), under the name the copied code uses.
package model;

import java.util.Map;
import java.util.TreeMap;

public abstract class DataObject {
    public abstract void copyTo(DataObject target);

    public static String formatMap(Map<String, Object> map) {
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, Object> e : new TreeMap<>(map).entrySet()) {
            if (e.getValue() == null) continue;
            if (sb.length() > 1) sb.append(", ");
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        return sb.append('}').toString();
    }
}
