package app.home;

import app.coroutines.SuspendLambda;
import app.functions.Action;
import app.kotlin.Unit;

public final class NoOpAction extends SuspendLambda implements Action {
    /**
     * Shared action that does nothing and returns Unit.
     */
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override
    public Object run() {
        return Unit.INSTANCE;
    }
}
