package app.base;

import functions.Action;
import lambdas.BaseLambda;
import core.Unit;

/**
 * Zero-argument callback that does nothing; reuse INSTANCE.
 */
public final class NoOpAction extends BaseLambda implements Action {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
