// Stand-in for kotlin.jvm.internal.Intrinsics under the name checks.NullChecks, whose members carry
// other names: each member hands on to the Intrinsics method named in its comment.
package checks;

public final class NullChecks {
    private NullChecks() {
    }

    // kotlin.jvm.internal.Intrinsics.checkNotNull(Object)
    public static void checkNotNull(Object object) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(object);
    }

    // kotlin.jvm.internal.Intrinsics.checkNotNullParameter(Object, String)
    public static void checkNotNullParameter(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    // kotlin.jvm.internal.Intrinsics.checkNotNullParameter(Object, String)
    public static void checkParameterNotNull(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    // kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(String)
    public static void throwUninitialized(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    // kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(Object, String)
    public static void checkNotNullExpressionValue(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
