// Stand-in for kotlinx.coroutines.flow.StateFlowKt under its R8 name mj.i0_2: a(T) is
// MutableStateFlow(T), the factory of a state flow with an initial value.
package mj;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class i0_2 {
    private i0_2() {
    }

    // StateFlowKt.MutableStateFlow(T)
    public static <T> MutableStateFlow<T> a(T value) {
        return StateFlowKt.MutableStateFlow(value);
    }
}
