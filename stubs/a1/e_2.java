// Stand-in for androidx.lifecycle.ViewModelKt under its R8 name a1.e_2: p(ViewModel) is
// getViewModelScope(ViewModel), the viewModelScope extension.
package a1;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineScope;

public final class e_2 {
    private e_2() {
    }

    // ViewModelKt.getViewModelScope(ViewModel)
    public static CoroutineScope p(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    // org.koin.dsl.ModuleDSLKt.module$default(boolean, Function1, int, Object) without its
    // trailing marker: bit 1 of the mask means the default createdAtStart (false). It hands on to
    // ModuleDSLKt.module.
    public static org.koin.core.module.Module q(boolean createdAtStart, kotlin.jvm.functions.Function1 moduleDeclaration, int mask) {
        return org.koin.dsl.ModuleDSLKt.module((mask & 1) == 0 && createdAtStart, moduleDeclaration);
    }
}
