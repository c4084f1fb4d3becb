// Stands in for androidx.lifecycle.ViewModelProvider (R8 name androidx.lifecycle.q0_2) as
// viewmodel/init/ViewModelInitializerFactory uses it: b_2 is ViewModelProvider.Factory, whose
// b(modelClass, extras) is create(modelClass, extras).
package androidx.lifecycle;

import viewmodel.init.CreationExtras;

public final class q0_2 {
    private q0_2() {
    }

    public interface b_2 {
        <T extends ViewModel> T b(Class<T> modelClass, CreationExtras extras);
    }
}
