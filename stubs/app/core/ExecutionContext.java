// Stand-in for Tag Manager's queued event/execution record, under the name the copied code uses.
package app.core;

import java.util.HashMap;
import java.util.Map;

public class ExecutionContext {
    public boolean pending;
    public String name;
    public String key;
    public String origin = "app";
    public long timestamp = System.currentTimeMillis();
    public final Map<String, Object> params = new HashMap<>();

    public ExecutionContext(String name, String key, boolean pending) {
        this.name = name;
        this.key = key;
        this.pending = pending;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public Map<String, Object> toMap() {
        return new HashMap<>(params);
    }
}
