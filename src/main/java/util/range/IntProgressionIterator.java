/*
 * Iterator over an integer progression from first to last by step that yields unboxed ints. next
 * holds the value to return and hasRemaining whether any value is left.
 */
package util.range;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class IntProgressionIterator extends IntIterator {
    
    public IntProgressionIterator(int first, int last, int step) {
        boolean remaining = true;
        this.step = step;
        this.end = last;
        // A positive step needs first <= last and any other step needs first >= last, so 5, 1, -2
        // yields 5, 3, 1. For 1, 7, 3 the calls return 1, 4, 7 and then hasNext is false.
        if (step > 0) {
            remaining = first <= last;
        } else {
            if (first < last) {
                remaining = false;
            }
        }
        this.hasRemaining = remaining;
        this.next = !this.hasRemaining ? last : first;
    }

    @Override
    public int nextInt() {
        int res = this.next;
        // Reaching the last value ends the iteration without stepping past it.
        if (res == this.end) {
            // Once the last value has been returned, a further call lands here and throws
            // NoSuchElementException.
            if (!this.hasRemaining) {
                throw new NoSuchElementException();
            }
            this.hasRemaining = false;
        } else {
            this.next = res + this.step;
        }
        return res;
    }

    @Override
    public boolean hasNext() {
        return this.hasRemaining;
    }

    public final int end;
    public boolean hasRemaining;
    public int next;
    public final int step;
}
