// Stand-in for com.facebook.internal.instrument.crashshield.CrashShieldHandler under the name
// app.crashguard.CrashGuard, whose members carry other names: each member hands on to the
// CrashShieldHandler method named in its comment.
package app.crashguard;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

public final class CrashGuard {
    private CrashGuard() {
    }

    // CrashShieldHandler.isObjectCrashing(Object)
    public static boolean isCrashing(Object o) {
        return CrashShieldHandler.isObjectCrashing(o);
    }

    // CrashShieldHandler.handleThrowable(Throwable, Object)
    public static void handle(Throwable e, Object o) {
        CrashShieldHandler.handleThrowable(e, o);
    }
}
