package preferences;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * Preference values stored by typed key.
 */
public abstract class Preferences {

    /**
     * Returns the value of the preference with the given key.
     */
    public abstract <T> T get(final Key<T> key);

    /**
     * Returns the preferences as a map.
     */
    public abstract Map<Preferences.Key<?>, Object> asMap();

    /**
     * Typed key of a preference. Keys with the same name are equal.
     */
    public static final class Key<T> {
        public final String name;

        public Key(String name) {
            this.name = name;
        }

        /**
         * Equality and hash depend only on name, so two keys with the same name but different
         * value types are equal and collide in a map.
         */
        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Key)) {
                return false;
            }

            return Intrinsics.areEqual(name, ((Key) o).name);
        }

        @Override
        public int hashCode() {
            return name.hashCode();
        }

        @Override
        public String toString() {
            return name;
        }
    }

    public static final class TypedKey<T> {
    }
}
