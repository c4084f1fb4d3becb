/*
 * No-op Kotlin callback with no parameters whose invoke only returns Unit. One shared INSTANCE
 * serves every caller.
 */
package app.remove.removebg;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class UnitCallback3 extends Lambda implements Function0 {
    public static final UnitCallback3 INSTANCE = new UnitCallback3();

    public UnitCallback3() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
