/*
 * ViewModel factory that resolves view models from a Koin scope while supplying a
 * SavedStateHandle. The AndroidX base class builds the handle from the owner's saved state
 * registry and the default bundle, both taken from the Definition, and then calls create. create
 * asks the scope for the Definition's class and qualifier and passes lazily built parameters with
 * that handle first. The key and modelClass arguments are never consulted.
 */
package app.viewmodel;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import kotlin.reflect.KClass;
import androidx.savedstate.SavedStateRegistryOwner;
import org.koin.core.scope.Scope;
import vmparams.Definition;

public final class SavedStateScopedViewModelFactory<T extends ViewModel> extends AbstractSavedStateViewModelFactory {
    public final Scope scope;
    public final Definition definition;

    public SavedStateScopedViewModelFactory(Scope scope, Definition definition) {
        super(requireOwner(definition), (Bundle) definition.bundle);
        this.scope = scope;
        this.definition = definition;
    }

    /**
     * Runs before the superclass constructor, so a Definition without an owner fails with
     * IllegalStateException before any factory exists.
     */
    private static SavedStateRegistryOwner requireOwner(Definition definition) {
        SavedStateRegistryOwner savedStateRegistryOwner = (SavedStateRegistryOwner) definition.owner;
        if (savedStateRegistryOwner == null) {
            throw new IllegalStateException("Can't create SavedStateViewModelFactory without a proper stateRegistryOwner".toString());
        }
        return savedStateRegistryOwner;
    }

    @Override
    public <T extends ViewModel> T create(String key, Class<T> modelClass, SavedStateHandle handle) {
        Scope scope = this.scope;
        Definition definition = this.definition;
        // Builds the parameters only when the scope asks for them, with the handle put first
        final class HandleParameters extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // definition.parameters may be null, or a Function0 that returns a
                // ParametersHolder or null; each null case falls back to a new holder.
                Function0 parameters = (Function0) SavedStateScopedViewModelFactory.this.definition.parameters;
                ParametersHolder holder;
                if (parameters == null) {
                    holder = null;
                } else {
                    holder = (ParametersHolder) parameters.invoke();
                }
                if (holder == null) {
                    holder = new ParametersHolder(null, 1);
                }
                // Inserting at index 0 shifts the existing values: parameters (a, b) become
                // (handle, a, b), so the view model definition reads the handle first.
                holder.values.add(0, handle);
                return holder;
            }

            HandleParameters() {
                super(0);
            }
        }
        return (T) scope.get((KClass) definition.clazz, (Qualifier) definition.qualifier, new HandleParameters());
    }
}
