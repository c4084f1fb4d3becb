// Stands in for Koin's ModuleKt.overrideError (Koin 3.1 era) under the name registry/Config calls:
// a definition already registered at the mapping may not be overridden.
package shared;

import org.koin.core.error.DefinitionOverrideException;

public final class Logger2 {
    private Logger2() {
    }

    public static void reportDuplicate(Object factory, String mapping) {
        Logger2.<RuntimeException>sneakyThrow(
                new DefinitionOverrideException("Already existing definition for " + factory + " at " + mapping));
    }

    // Kotlin throws the checked exception without declaring it; so does this.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
