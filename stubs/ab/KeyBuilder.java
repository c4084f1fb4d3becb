// Stand-in for org.koin.core.definition.BeanDefinitionKt under the name ab.KeyBuilder:
// build(KClass, Qualifier, Qualifier) is indexKey(KClass, Qualifier, Qualifier).
package ab;

import kotlin.reflect.KClass;

import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.qualifier.Qualifier;

public final class KeyBuilder {
    private KeyBuilder() {
    }

    // BeanDefinitionKt.indexKey(KClass, Qualifier, Qualifier)
    public static String build(KClass<?> clazz, Qualifier qualifier, Qualifier scopeQualifier) {
        return BeanDefinitionKt.indexKey(clazz, qualifier, scopeQualifier);
    }
}
