package app.remove.removebg;

import functions.Action;

import lambda.BaseLambda;

import base.Unit;

/**
 * Shared no-op callback that does nothing and returns Unit.
 */
public final class UnitCallback2 extends BaseLambda implements Action {
    public static final UnitCallback2 INSTANCE = new UnitCallback2();

    public UnitCallback2() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
