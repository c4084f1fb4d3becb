/*
 * Evaluates a single macro reference through the shared environment and refuses to re-enter a
 * macro that is already active.
 */
package app.core;

import com.google.android.gms.common.internal.Preconditions;

public final class MacroEvaluator implements MacroFunction {
	public MacroEnvironment env;
	public MacroEvaluator(MacroEnvironment env) {
		this.env = env;
	}
	@Override
	public final Value evaluate(EvaluationContext context, Value... args) {
		// Only exactly one MacroReference argument passes; anything else fails with
		// IllegalArgumentException.
		Preconditions.checkArgument(args != null);
		Preconditions.checkArgument(args.length == 1);
		Preconditions.checkArgument(args[0] instanceof MacroReference);
		String name = ((MacroReference) args[0]).name;
		// activeMacros holds the names being expanded, so a name already present means a cycle,
		// for example a macro that refers back to itself.
		if (env.activeMacros.contains(name)) {
			throw new IllegalStateException(androidx.fragment.app.c0.a("Macro cycle detected.  Current macro reference: ",
					name, ". Previous macro references: ", env.activeMacros.toString()));
		}
		// callDepth is reset before each top-level macro evaluation.
		env.callDepth = 0;
		return env.evaluateMacro(name);
	}
}
