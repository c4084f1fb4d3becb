// Stand-in for the Tag Manager script runtime's function value base class, under the name the copied code uses.
package app.core;

public abstract class Function extends Value implements MacroFunction {
    @Override
    public abstract Value evaluate(EvaluationContext context, Value... args);
}
