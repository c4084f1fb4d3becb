// Stand-in for kotlinx.coroutines.SupervisorKt under the name ab.SupervisorKt: SupervisorJob$default
// is the SupervisorJob call with default arguments, which Kotlin marks synthetic so Java cannot call
// it on the real class. It hands on to SupervisorKt.SupervisorJob.
package ab;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;

public final class SupervisorKt {
    private SupervisorKt() {
    }

    // SupervisorKt.SupervisorJob$default(Job, int, Object): bit 1 of mask means parent is defaulted to null
    public static CompletableJob SupervisorJob$default(Job parent, int mask, Object marker) {
        return kotlinx.coroutines.SupervisorKt.SupervisorJob((mask & 1) != 0 ? null : parent);
    }
}
