/*
 * Registers, in a Koin module, a single-instance definition whose factory is ContextDefinition,
 * which returns the context given to the constructor. invoke builds a BeanDefinition in the root
 * scope and wraps it in a SingleInstanceFactory. It saves the factory under its primary index key
 * and queues it as an eager instance when the module is created at start. It then appends a second
 * type and saves a second key that points at the same factory object.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;

import org.koin.core.instance.InstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;

import org.koin.core.module.Module;

import org.koin.core.parameter.ParametersHolder;

import kotlin.reflect.KClass;

import org.koin.core.qualifier.StringQualifier;

import org.koin.core.registry.ScopeRegistry;

import org.koin.core.scope.Scope;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.Unit;

import org.koin.core.definition.BeanDefinitionKt;

import java.util.HashSet;

import kotlin.jvm.internal.Intrinsics;

public final class AppModule extends Lambda<Unit> implements Function1<Module, Unit> {
    public final Context context;

    public AppModule(Context context) {
        super(1);
        this.context = context;
    }

    // Declares the context as a singleton that can also be resolved as Application
    @Override
    public Unit invoke(Module $this$module) {
        Intrinsics.checkNotNullParameter($this$module, "$this$module");
        Function2<Scope, ParametersHolder, Context> definition = new ContextDefinition(this.context);
        Kind kind = Kind.Singleton;
        // The root scope qualifier places the definition in the root scope rather than in a named
        // one.
        StringQualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        BeanDefinition beanDefinition = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(Context.class), null, definition, kind, EmptyList.INSTANCE);
        String mapping = BeanDefinitionKt.indexKey(beanDefinition.getPrimaryType(), null, qualifier);
        // A SingleInstanceFactory creates the value once and reuses it; both mappings below share
        // this one factory.
        InstanceFactory definition2 = new SingleInstanceFactory<>(beanDefinition);
        $this$module.saveMapping(mapping, definition2);
        if ($this$module.get_createdAtStart()) {
            ((HashSet) $this$module.getEagerInstances()).add(definition2);
        }
        KClass clazz = Reflection.getOrCreateKotlinClass(Application.class);
        BeanDefinition beanDefinition2 = definition2.getBeanDefinition();
        // plus returns a new list with Application appended, and that list replaces the old one on
        // the definition.
        beanDefinition2.setSecondaryTypes(CollectionsKt.plus(beanDefinition2.getSecondaryTypes(), clazz));
        BeanDefinition beanDefinition3 = definition2.getBeanDefinition();
        // Built from the same qualifier and scope as the first key, so only the type differs and a
        // lookup by Application reaches the same factory.
        String mapping1 = BeanDefinitionKt.indexKey(clazz, beanDefinition3.getQualifier(), beanDefinition3.getScopeQualifier());
        $this$module.saveMapping(mapping1, definition2);
        return Unit.INSTANCE;
    }
}
