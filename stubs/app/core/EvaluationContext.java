// Stand-in for the Tag Manager script runtime's evaluation scope, under the name the copied code uses.
package app.core;

import java.util.HashMap;
import java.util.Map;

public class EvaluationContext {
    public final EvaluationContext parent;
    public final Map<String, Value> values = new HashMap<>();

    public EvaluationContext(EvaluationContext parent) {
        this.parent = parent;
    }
}
