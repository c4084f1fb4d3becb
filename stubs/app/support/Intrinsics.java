// Stand-in for kotlin.jvm.internal.Intrinsics under the name app.support.Intrinsics, where it is
// called through other member names: throwMissing(String) is
// throwUninitializedPropertyAccessException(String) and requireParam(Object, String) is
// checkNotNullParameter(Object, String).
package app.support;

public final class Intrinsics {
    private Intrinsics() {
    }

    // kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(String)
    public static void throwMissing(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    // kotlin.jvm.internal.Intrinsics.checkNotNullParameter(Object, String)
    public static void requireParam(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }
}
