// Stand-in for the Play Billing library's immutable list (zzai, a copy of Guava's ImmutableList)
// under the name the copied billing code uses (billingutil.OfferIterable): a read-only list.
package billingutil;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public final class OfferIterable<E> extends AbstractList<E> {
    private final List<E> items;

    public OfferIterable(List<? extends E> items) {
        // Null elements are kept; Guava's ImmutableList throws NullPointerException instead.
        this.items = new ArrayList<>(items);
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
