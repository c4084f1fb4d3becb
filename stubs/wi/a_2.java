// Stands in for kotlin.internal.PlatformImplementations (R8 name wi.a_2) that xi/a_2 extends:
// a(throwable, cause) is addSuppressed, which the base adds through reflection when the JVM has it.
package wi;

import java.lang.reflect.Method;

public class a_2 {
    public void a(Throwable throwable, Throwable cause) {
        try {
            Method addSuppressed = Throwable.class.getMethod("addSuppressed", Throwable.class);
            // Errors thrown by addSuppressed itself are swallowed here, unlike Kotlin's base.
            addSuppressed.invoke(throwable, cause);
        } catch (ReflectiveOperationException e) {
            // not available
        }
    }
}
