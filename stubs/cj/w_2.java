// Stand-in for kotlin.jvm.internal.Reflection under its R8 name cj.w_2: a(Class) is
// getOrCreateKotlinClass(Class).
package cj;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class w_2 {
    private w_2() {
    }

    // Reflection.getOrCreateKotlinClass(Class)
    public static KClass a(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
