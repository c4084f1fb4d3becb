// Stand-in for the Tag Manager script runtime's callable interface, under the name the copied code uses.
package app.core;

public interface MacroFunction {
    Value evaluate(EvaluationContext context, Value... args);
}
