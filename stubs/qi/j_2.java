// Stand-in for kotlin.collections.CollectionsKt under its R8 name qi.j_2: each member hands on to
// the CollectionsKt function named in its comment.
package qi;

import kotlin.collections.CollectionsKt;

public final class j_2 {
    private j_2() {
    }

    // CollectionsKt.collectionSizeOrDefault(Iterable, int)
    public static <T> int t0(Iterable<? extends T> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
