// Stand-in for kotlin.collections.CollectionsKt under the name qi.CollectionsKt, called through its
// R8 member names: each member hands on to the CollectionsKt function named in its comment.
package qi;

import java.util.List;

public final class CollectionsKt {
    private CollectionsKt() {
    }

    // CollectionsKt.firstOrNull(List)
    public static <T> T E0(List<? extends T> list) {
        return kotlin.collections.CollectionsKt.firstOrNull(list);
    }

    // CollectionsKt.lastOrNull(List)
    public static <T> T K0(List<? extends T> list) {
        return kotlin.collections.CollectionsKt.lastOrNull(list);
    }

    // CollectionsKt.contains(Iterable, Object)
    public static <T> boolean y0(Iterable<? extends T> iterable, T element) {
        return kotlin.collections.CollectionsKt.contains(iterable, element);
    }
}
