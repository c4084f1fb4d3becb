/*
 * Yields each character position of source.text as a NumberValue, from 0 to length minus one. For
 * "abc" it gives 0, 1 and 2.
 */
package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class StringIndexIterator implements Iterator {

    public final MacroReference source;
    public int index = 0;

    @Override
    public final boolean hasNext() {
        // The length is read on each call, so a change in the text changes where iteration stops.
        return index < source.text.length();
    }

    @Override
    public final Object next() {
        if (index >= source.text.length()) {
            throw new NoSuchElementException();
        }
        // The post-increment returns the current index, then advances.
        return new NumberValue((double) index++);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    public StringIndexIterator(MacroReference source) {
        this.source = source;
    }
}
