// Stand-in for the Tag Manager macro evaluation environment, under the name the copied code uses.
package app.core;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MacroEnvironment {
    public final Set<String> activeMacros = new HashSet<>();
    public final Map<String, Value> macros = new HashMap<>();
    public int callDepth;

    public Value evaluateMacro(String name) {
        Value value = macros.get(name);
        return value != null ? value : ValueConstants.UNDEFINED;
    }
}
