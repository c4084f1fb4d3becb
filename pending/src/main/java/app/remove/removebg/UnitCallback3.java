package app.remove.removebg;

import functions.Action;

import lambda.BaseLambda;

import base.Unit;

/**
 * Shared no-op callback that does nothing and returns Unit.
 */
public final class UnitCallback3 extends BaseLambda implements Action {
    public static final UnitCallback3 INSTANCE = new UnitCallback3();

    public UnitCallback3() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
