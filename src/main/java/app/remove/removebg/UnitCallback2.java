/*
 * A zero-argument function that does nothing: invoke returns Unit, and the single INSTANCE is
 * reused by callers instead of new ones.
 */
package app.remove.removebg;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class UnitCallback2 extends Lambda implements Function0 {
    public static final UnitCallback2 INSTANCE = new UnitCallback2();

    public UnitCallback2() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
