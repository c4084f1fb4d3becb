// Stand-in for Koin's factory declaration (the R8 outline that the app's Koin modules call as
// y4.DefinitionRegistry.declare, from Module.factory/viewModel in Koin 3.1-3.2): wraps the bean in
// a FactoryInstanceFactory and saves it in the module under its index key. Koin 3.5 checks
// overrides when the modules load, so the override flag is not needed here.
package y4;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;

public final class DefinitionRegistry {
    private DefinitionRegistry() {
    }

    public static FactoryInstanceFactory<?> declare(BeanDefinition<?> bean, Module module, String key, boolean allowOverride) {
        FactoryInstanceFactory<?> factory = new FactoryInstanceFactory<>(bean);
        module.saveMapping(key, factory);
        return factory;
    }
}
