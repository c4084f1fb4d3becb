// Stand-in for the Tag Manager script runtime's expression evaluator, under the name the copied code uses.
package app.core;

public final class Evaluator {
    private Evaluator() {
    }

    public static Value resolve(EvaluationContext context, Value value) {
        if (value instanceof MacroReference && context != null) {
            for (EvaluationContext c = context; c != null; c = c.parent) {
                Value bound = c.values.get(((MacroReference) value).name);
                if (bound != null) return bound;
            }
        }
        return value;
    }
}
