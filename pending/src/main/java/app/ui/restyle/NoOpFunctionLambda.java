package app.ui.restyle;

import app.functions.Action;
import app.lambdas.SuspendLambda;
import app.runtime.Unit;

/**
 * Action that does nothing and returns Unit; one shared instance serves every caller.
 */
public final class NoOpFunctionLambda extends SuspendLambda implements Action {
    public NoOpFunctionLambda() {
        super(0);
    }
    
    public static final NoOpFunctionLambda instance = new NoOpFunctionLambda();
    
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
