// Stands in for koin-android's ViewModelOwner of the Koin 3.1 era (R8 name wk.a_2): the view model
// store to keep the view model in and the optional saved-state registry owner; the int is the
// Kotlin default-argument mask (bit 2 = no registry owner given).
package wk;

import androidx.lifecycle.ViewModelStore;
import androidx.savedstate.SavedStateRegistryOwner;

public final class a_2 {
    public final ViewModelStore store;
    public final SavedStateRegistryOwner stateRegistry;

    public a_2(ViewModelStore store, SavedStateRegistryOwner stateRegistry, int mask) {
        this.store = store;
        this.stateRegistry = (mask & 2) != 0 ? null : stateRegistry;
    }
}
