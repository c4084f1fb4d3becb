// Stand-in for kotlin.collections.MapsKt under its R8 name qi.u_2: I(Map) is toMutableMap(Map).
package qi;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class u_2 {
    private u_2() {
    }

    // MapsKt.toMutableMap(Map)
    public static Map I(Map map) {
        return MapsKt.toMutableMap(map);
    }
}
