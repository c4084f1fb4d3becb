package app.base;

import functions.Action;
import lambdas.BaseLambda;
import core.Unit;

/**
 * Zero-argument callback that does nothing; share INSTANCE rather than allocating new ones.
 */
public final class NoOpFunction extends BaseLambda implements Action {
    public static final NoOpFunction INSTANCE = new NoOpFunction();

    public NoOpFunction() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
