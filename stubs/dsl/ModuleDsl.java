// Stand-in for org.koin.dsl.ModuleDSLKt under the name dsl.ModuleDsl: module(boolean, Function1,
// int) is module$default(...) without its trailing marker; bit 1 of the mask means the default
// createdAtStart (false). It hands on to ModuleDSLKt.module.
package dsl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public final class ModuleDsl {
    private ModuleDsl() {
    }

    // ModuleDSLKt.module$default(boolean, Function1, int, Object)
    public static Module module(boolean createdAtStart, Function1<? super Module, Unit> moduleDeclaration, int mask) {
        return ModuleDSLKt.module((mask & 1) == 0 && createdAtStart, (Function1<Module, Unit>) moduleDeclaration);
    }
}
