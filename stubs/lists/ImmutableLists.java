// Stand-in for kotlin.collections.CollectionsKt under the name lists.ImmutableLists: listOf(T[])
// and throwIndexOverflow() hand on to the CollectionsKt methods of those names, and of(T) is
// listOf(T).
package lists;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ImmutableLists {
    private ImmutableLists() {
    }

    // CollectionsKt.listOf(T...)
    public static <T> List<T> listOf(T[] elements) {
        return CollectionsKt.listOf(elements);
    }

    // CollectionsKt.listOf(T)
    public static <T> List<T> of(T element) {
        return CollectionsKt.listOf(element);
    }

    // CollectionsKt.throwIndexOverflow()
    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
