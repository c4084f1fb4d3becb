/*
 * Zero-argument callback that performs no work and returns Unit from invoke. Its static INSTANCE
 * is the one object callers share.
 */
package app.remove.removebg;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class UnitCallback4 extends Lambda implements Function0 {
    public static final UnitCallback4 INSTANCE = new UnitCallback4();

    public UnitCallback4() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
