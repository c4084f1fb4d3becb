// Stand-in for kotlin.collections.EmptyList under its R8 name qi.p: y is EmptyList.INSTANCE, the
// list that CollectionsKt.emptyList() returns.
package qi;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class p {
    private p() {
    }

    // EmptyList.INSTANCE
    public static final List y = CollectionsKt.emptyList();
}
