package app.remove.removebg;

import functions.Action;

import lambda.BaseLambda;

import base.Unit;

/**
 * Shared no-op callback that does nothing and returns Unit.
 */
public final class UnitCallback1 extends BaseLambda implements Action {
    public static final UnitCallback1 INSTANCE = new UnitCallback1();

    public UnitCallback1() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
