package app.remove.removebg;

import functions.Action;

import lambda.BaseLambda;

import base.Unit;

/**
 * Shared no-op callback that does nothing and returns Unit.
 */
public final class UnitCallback4 extends BaseLambda implements Action {
    public static final UnitCallback4 INSTANCE = new UnitCallback4();

    public UnitCallback4() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
