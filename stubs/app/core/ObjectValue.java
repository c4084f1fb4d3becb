// Stand-in for the Tag Manager script runtime's object value, under the name the copied code uses.
package app.core;

import java.util.HashMap;
import java.util.Map;

public class ObjectValue extends Value {
    public final Map<String, Value> properties = new HashMap<>();
}
