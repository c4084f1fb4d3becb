/*
 * Logs a measurement event named by a macro reference, with an optional object of parameters,
 * through the measurement proxy. Each event is stamped with the origin and timestamp of the
 * current execution context. It always returns UNDEFINED, whether or not the call succeeds.
 */
package app.core;

import android.os.Bundle;
import android.os.RemoteException;

import app.media.gallery.ExecutionContextProvider;
import com.google.android.gms.common.internal.Preconditions;
import measurement.MeasurementProxy;

public final class MeasurementProxyMacro extends Function {
	public final MeasurementProxy proxy;
	public final ExecutionContextProvider provider;

	public MeasurementProxyMacro(MeasurementProxy proxy, ExecutionContextProvider provider) {
		this.proxy = proxy;
		this.provider = provider;
	}

	@Override
	public final Value evaluate(EvaluationContext evaluationContext, Value... args) {
		int argCount = args.length;
		boolean validArgs = true;
		// Only one or two arguments are valid; these branches keep argCount unchanged and flag any
		// other count.
		if (argCount == 1) {
			argCount = 1;
		} else if (argCount == 2) {
			argCount = 2;
		} else {
			validArgs = false;
		}
		Preconditions.checkArgument(validArgs);
		Preconditions.checkArgument(args[0] instanceof MacroReference);
		// A missing second argument counts as UNDEFINED and gives a null bundle; an ObjectValue's
		// properties are converted to a Bundle.
		Value pattern = argCount > 1 ? args[1] : ValueConstants.UNDEFINED;
		Preconditions.checkArgument(pattern == ValueConstants.UNDEFINED || (pattern instanceof ObjectValue));

		ExecutionContext executionContext = this.provider.getExecutionContext();
		String name = ((MacroReference) args[0]).name;
		Bundle bundle = pattern == ValueConstants.UNDEFINED ? null : BundleConverter.toBundle(((ObjectValue) pattern).properties);
		// A RemoteException from the proxy is caught, so a failed remote call does not fail
		// evaluation.
		try {
			proxy.logEvent(executionContext.origin, name, bundle, executionContext.getTimestamp());
		} catch (RemoteException e) {
			"Error calling measurement proxy:".concat(String.valueOf(e.getMessage()));
		}
		return ValueConstants.UNDEFINED;
	}
}
