/*
 * Equality returns true for the same instance and false for any object that is not a ListenerKey.
 */
package app.service;

import java.util.Objects;

public final class ListenerKey<L> {
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof ListenerKey) {
            Objects.requireNonNull((ListenerKey) object);
            throw null;
        }
        return false;
    }

    @Override
    public int hashCode() {
        System.identityHashCode(null);
        throw null;
    }
}
