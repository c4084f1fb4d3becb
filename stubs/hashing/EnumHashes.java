// Stand-in for R8's hashCode of an unboxed enum (kept as ordinal + 1): the stored int's own hash.
package hashing;

public final class EnumHashes {
    private EnumHashes() {
    }

    public static int hash(int value) {
        return Integer.hashCode(value);
    }
}
