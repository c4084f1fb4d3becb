/*
 * Picks the process-wide ValneTraBase once, when the class loads. It tries to load and construct a
 * named implementation class by reflection, and falls back to a plain ValneTraBase when loading or
 * construction fails. Any such failure is logged.
 */
package valnetra;

import androidx.lifecycle.u0_2;

import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class ValneTra {

    public static ValneTraBase instance;

    static {
        Level errorLevel = Level.WARNING;
        ValneTraBase instanceToFill = null;
        Class<?> clazz;
        Throwable t;

        try {
            clazz = Class.forName("io.valnetra.impl.SecretValneTraImpl$ValneTraImpl");
            t = null;
        } catch (ClassNotFoundException e) {
            // A missing class is the expected case, so it is logged at FINE; other loading errors
            // keep WARNING.
            errorLevel = Level.FINE;
            t = e;
            clazz = null;
        } catch (Throwable e) {
            t = e;
            clazz = null;
        }
        if (clazz != null) {
            // An implementation was loaded.
            try {
                // The loaded class must subclass ValneTraBase and have a public (Results)
                // constructor. It is given EMPTY_CONTEXT so the base check passes.
                instanceToFill = clazz.asSubclass(ValneTraBase.class)
                        .getConstructor(Results.class)
                        .newInstance(ValneTraBase.EMPTY_CONTEXT);
            } catch (Throwable thrown) {
                // Any failure here leaves instanceToFill null, so the fallback below is used and
                // the error is logged at WARNING.
                t = thrown;
            }
        }
        if (instanceToFill != null) {
            // An implementation was found
            instance = instanceToFill;
        } else {
            instance = new ValneTraBase(ValneTraBase.EMPTY_CONTEXT);
        }
        if (t != null) {
            Logger.getLogger(ValneTra.class.getName())
                    .log(errorLevel, "Error during ValneTra.<clinit>", t);
        }
    }

    public static u0_2 getNoopTracer() {
        // This only checks that class initialisation set an instance; the returned value is the
        // shared constant, whichever implementation was chosen.
        Objects.requireNonNull(instance);
        return ValneTraBase.EMPTY_TIMESTAMP;
    }
}
