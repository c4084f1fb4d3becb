/*
 * ViewModel factory without saved state. create ignores modelClass and returns whatever the Koin
 * scope resolves for the Definition's class and qualifier, passing its parameters function on
 * without calling it. SavedStateScopedViewModelFactory is the variant that adds a
 * SavedStateHandle.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import org.koin.core.qualifier.Qualifier;
import kotlin.reflect.KClass;
import org.koin.core.scope.Scope;
import vmparams.Definition;

public final class ScopedViewModelFactory<T extends ViewModel> implements ViewModelProvider.Factory {
    public final Scope scope;
    public final Definition definition;

    public ScopedViewModelFactory(Scope scope, Definition definition) {
        this.scope = scope;
        this.definition = definition;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Scope scope = this.scope;
        Definition definition = this.definition;
        return (T) scope.get((KClass) definition.clazz, (Qualifier) definition.qualifier, (Function0) definition.parameters);
    }
}
