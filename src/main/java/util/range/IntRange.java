/*
 * Inclusive integer range with step 1, built on IntProgression. Any range whose first is greater
 * than its last is empty, and EMPTY is 1..0.
 */
package util.range;

public final class IntRange
        extends IntProgression
        implements ClosedRange<Integer> {

    @Override
    public boolean equals(Object other) {
        if (other instanceof IntRange) {
            // Two empty ranges are equal whatever their bounds.
            if (!isEmpty() || !((IntRange) other).isEmpty()) {
                if (this.first != ((IntRange) other).first ||
                        this.last != ((IntRange) other).last) {

                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Every empty range hashes to -1, matching equals, which treats all empty ranges as equal;
        // 2..5 hashes to 31*2+5 = 67.
        return isEmpty() ? -1 : 31 * this.first + this.last;
    }

    @Override
    public boolean isEmpty() {
        return this.first > this.last;
    }

    @Override
    public String toString() {
        return this.first + ".." + this.last;
    }

    public IntRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }

    public boolean contains(int value) {
        // Both bounds are inclusive, so 2..5 contains 2 and 5, while an empty range contains
        // nothing.
        return this.first <= value && value <= this.last;
    }

    @Override
    public Integer getStart() {
        return this.first;
    }

    @Override
    public Integer getEndInclusive() {
        return this.last;
    }


    public static final IntRange Companion = null;

    public static final IntRange EMPTY = new IntRange(1, 0);
}
