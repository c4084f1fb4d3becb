// Stand-in for the R8 helper of an unboxed enum: the enum is stored as ordinal + 1 (0 = null), and
// ordinal() turns the stored int back into the ordinal.
package util;

public final class Ordinals {
    private Ordinals() {
    }

    public static int ordinal(int value) {
        return value - 1;
    }
}
