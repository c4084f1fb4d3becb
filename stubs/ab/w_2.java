// Stand-in for org.koin.core.definition.BeanDefinitionKt under its R8 name ab.w_2:
// a(KClass, Qualifier, Qualifier) is indexKey(KClass, Qualifier, Qualifier).
package ab;

import kotlin.reflect.KClass;

import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.qualifier.Qualifier;

public final class w_2 {
    private w_2() {
    }

    // BeanDefinitionKt.indexKey(KClass, Qualifier, Qualifier)
    public static String a(KClass<?> clazz, Qualifier qualifier, Qualifier scopeQualifier) {
        return BeanDefinitionKt.indexKey(clazz, qualifier, scopeQualifier);
    }
}
