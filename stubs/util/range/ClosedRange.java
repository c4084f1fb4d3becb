// Stands in for kotlin.ranges.ClosedRange under the name util/range/IntRange implements.
package util.range;

public interface ClosedRange<T extends Comparable<? super T>> {
    T getStart();

    T getEndInclusive();

    boolean isEmpty();
}
