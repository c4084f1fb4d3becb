/*
 * Holds shared sentinel values built from Long.MIN_VALUE, and a base class whose construction is
 * gated on identity with EMPTY_CONTEXT.
 */
package valnetra;

import androidx.lifecycle.u0_2;

public class ValneTraBase {

    public static final Results EMPTY_CONTEXT = new Results("", Long.MIN_VALUE);
    public static final u0_2 EMPTY_TIMESTAMP = new u0_2(Long.MIN_VALUE);

    /**
     * Only the shared empty context is accepted.
     */
    public ValneTraBase(Results context) {
        // The check compares references, so a fresh Results built with the same arguments still
        // throws AssertionError.
        if (context != EMPTY_CONTEXT) {
            throw new AssertionError("nope");
        }
    }
}
