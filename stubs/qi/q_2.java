// Stand-in for kotlin.collections.EmptyMap under its R8 name qi.q_2: y is EmptyMap.INSTANCE, the
// map that MapsKt.emptyMap() returns.
package qi;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class q_2 {
    private q_2() {
    }

    // EmptyMap.INSTANCE
    public static final Map y = MapsKt.emptyMap();
}
