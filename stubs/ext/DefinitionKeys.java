// Stand-in for org.koin.core.definition.BeanDefinitionKt under the name ext.DefinitionKeys:
// indexKey(KClass, Qualifier, Qualifier) hands on to BeanDefinitionKt.indexKey.
package ext;

import kotlin.reflect.KClass;

import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.qualifier.Qualifier;

public final class DefinitionKeys {
    private DefinitionKeys() {
    }

    // BeanDefinitionKt.indexKey(KClass, Qualifier, Qualifier)
    public static String indexKey(KClass<?> clazz, Qualifier qualifier, Qualifier scopeQualifier) {
        return BeanDefinitionKt.indexKey(clazz, qualifier, scopeQualifier);
    }
}
