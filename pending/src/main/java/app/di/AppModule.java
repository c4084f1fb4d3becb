package app.di;

import android.app.Application;
import android.content.Context;

import bj.Function1;
import bj.Function2;

import cj.Lambda;
import cj.Reflection;

import cl.BeanDefinition;
import cl.Kind;

import el.InstanceFactory;
import el.SingleInstanceFactory;

import gl.Module;

import hl.ParametersHolder;

import ij.KClass;

import stringvalue.StringQualifier;

import jl.ScopeRegistry;

import kl.Scope;

import qi.CollectionsKt;
import qi.EmptyList;
import pi.Unit;

import ab.IndexKeys;

import java.util.HashSet;

import z.Intrinsics;

public final class AppModule extends Lambda implements Function1<Module, Unit> {
    /**
     * Registers the context as a single instance under Context and Application.
     */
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
        StringQualifier qualifier = ScopeRegistry.rootScopeQualifier;
        BeanDefinition beanDefinition = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(Context.class), null, definition, kind, EmptyList.INSTANCE);
        // The Context key is saved without overriding an existing mapping.
        String mapping = IndexKeys.indexKey(beanDefinition.primaryType, null, qualifier);
        InstanceFactory definition2 = new SingleInstanceFactory<>(beanDefinition);
        $this$module.saveMapping(mapping, definition2, false);
        // Only modules marked for creation at start add the factory to their eager instances.
        if ($this$module._createdAtStart) {
            ((HashSet) $this$module.eagerInstances).add(definition2);
        }
        KClass clazz = Reflection.getOrCreateKotlinClass(Application.class);
        BeanDefinition beanDefinition2 = definition2.beanDefinition;
        // Application is added as a secondary type on the same factory, so both keys resolve to
        // one instance.
        beanDefinition2.secondaryTypes = CollectionsKt.plus(beanDefinition2.secondaryTypes, clazz);
        BeanDefinition beanDefinition3 = definition2.beanDefinition;
        String mapping1 = IndexKeys.indexKey(clazz, beanDefinition3.qualifier, beanDefinition3.scopeQualifier);
        // The Application key is saved with override allowed, replacing any earlier Application
        // mapping.
        $this$module.saveMapping(mapping1, definition2, true);
        return Unit.INSTANCE;
    }
}
