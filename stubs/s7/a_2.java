// Stand-in for com.facebook.internal.instrument.crashshield.CrashShieldHandler under its R8 name
// s7.a_2: each member hands on to the CrashShieldHandler method named in its comment.
package s7;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

public final class a_2 {
    private a_2() {
    }

    // CrashShieldHandler.handleThrowable(Throwable, Object)
    public static void a(Throwable e, Object o) {
        CrashShieldHandler.handleThrowable(e, o);
    }

    // CrashShieldHandler.isObjectCrashing(Object)
    public static boolean b(Object o) {
        return CrashShieldHandler.isObjectCrashing(o);
    }
}
