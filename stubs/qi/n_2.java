// Stand-in for kotlin.collections.CollectionsKt under its R8 name qi.n_2: each member hands on to
// the CollectionsKt function named in its comment.
package qi;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class n_2 {
    private n_2() {
    }

    // CollectionsKt.joinToString$default(Iterable, CharSequence, CharSequence, CharSequence, int,
    // CharSequence, Function1, int, Object): the mask's bits mark the arguments left at their
    // defaults (", ", "", "", -1, "...", null), and it hands on to CollectionsKt.joinToString.
    public static String I0(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Function1 transform, int mask) {
        return CollectionsKt.joinToString(iterable,
                (mask & 1) != 0 ? ", " : separator,
                (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix,
                (mask & 8) != 0 ? -1 : limit,
                (mask & 16) != 0 ? "..." : truncated,
                (mask & 32) != 0 ? null : transform);
    }
    // CollectionsKt.toList(Iterable)
    public static java.util.List R0(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }
}
