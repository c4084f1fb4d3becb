// Stands in for Koin's GlobalContext (R8 name j7.f_2): F is the started KoinApplication, or null
// when Koin has not been started; it is read from the real GlobalContext when this class is first used.
package j7;

import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;

public final class f_2 {
    private f_2() {
    }

    public static final zk.b_2 F;

    static {
        // Read once; later Koin starts leave F null.
        KoinApplication application = GlobalContext.INSTANCE.getKoinApplicationOrNull();
        F = application == null ? null : new zk.b_2(application);
    }
}
