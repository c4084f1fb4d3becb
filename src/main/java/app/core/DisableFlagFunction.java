/*
 * A no-argument function that clears flag on the host state and returns ValueConstants.none.
 */
package app.core;

import runtime.EvaluationHost;
import com.google.android.gms.common.internal.Preconditions;

public final class DisableFlagFunction extends Function {

    public final EvaluationHost host;

    public DisableFlagFunction(EvaluationHost host) {
        this.host = host;
    }

    @Override
    public final Value evaluate(EvaluationContext evaluationContext, Value... valueArr) {
        // Any argument makes this throw IllegalArgumentException.
        Preconditions.checkArgument(valueArr.length == 0);
        host.state().flag = false;
        return ValueConstants.none;
    }
}
