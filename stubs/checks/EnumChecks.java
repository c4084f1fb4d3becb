// Stand-in for R8's null check of an unboxed enum parameter (the enum is kept as ordinal + 1, so 0
// is null): requireValue throws as Intrinsics.checkNotNullParameter does for a null argument.
package checks;

public final class EnumChecks {
    private EnumChecks() {
    }

    public static void requireValue(int value, String paramName) {
        if (value == 0) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, paramName);
        }
    }
}
