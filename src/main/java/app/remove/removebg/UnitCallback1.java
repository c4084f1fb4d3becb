/*
 * Shared no-op zero-argument function: invoke does nothing and returns Unit, and INSTANCE lets
 * callers reuse one object.
 */
package app.remove.removebg;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class UnitCallback1 extends Lambda implements Function0 {
    public static final UnitCallback1 INSTANCE = new UnitCallback1();

    public UnitCallback1() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
