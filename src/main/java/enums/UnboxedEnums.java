/*
 * Plain int comparison and hashing for such stored values; hashOf returns the value itself, as
 * Integer.hashCode does.
 */
package enums;

/**
 * Helpers for enum attributes kept as ints (1-based ordinals, 0 = unset) in the Epoxy models.
 */
public final class UnboxedEnums {
    private UnboxedEnums() {
    }

    public static boolean areEqual(int value, int other) {
        return value == other;
    }

    public static int hashOf(int value) {
        return Integer.hashCode(value);
    }
}
