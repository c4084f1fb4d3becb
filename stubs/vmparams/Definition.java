// Stands in for koin-android's ViewModelParameter (Koin 3.1 era) under the name the copied view-model
// factories read: the view model class, its qualifier, the parameters producer, the saved-state
// bundle, the view model store and the saved-state registry owner.
package vmparams;

import android.os.Bundle;

import androidx.lifecycle.ViewModelStore;
import androidx.savedstate.SavedStateRegistryOwner;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import org.koin.core.qualifier.Qualifier;

public final class Definition {
    public final KClass<?> clazz;
    public final Qualifier qualifier;
    public final Function0<?> parameters;
    public final Bundle bundle;
    public final ViewModelStore viewModelStore;
    public final SavedStateRegistryOwner owner;

    public Definition(KClass<?> clazz, Qualifier qualifier, Function0<?> parameters, Bundle bundle,
            ViewModelStore viewModelStore, SavedStateRegistryOwner owner) {
        this.clazz = clazz;
        this.qualifier = qualifier;
        this.parameters = parameters;
        this.bundle = bundle;
        this.viewModelStore = viewModelStore;
        this.owner = owner;
    }
}
