// Stands in for Koin's KoinApplication (R8 name zk.b_2): wraps the real one; a is its Koin, whose
// d is the root scope.
package zk;

import org.koin.core.Koin;
import org.koin.core.KoinApplication;
import org.koin.core.scope.Scope;

public final class b_2 {
    public final KoinApplication application;
    public final KoinHolder a;

    public b_2(KoinApplication application) {
        this.application = application;
        this.a = new KoinHolder(application.getKoin());
    }

    public static final class KoinHolder {
        public final Koin koin;
        public final Scope d;

        public KoinHolder(Koin koin) {
            this.koin = koin;
            this.d = koin.getScopeRegistry().getRootScope();
        }
    }
}
