// Stand-in for kotlin.jvm.internal.Intrinsics under the name runtime.Intrinsics, called through its
// R8 member names: each member hands on to the Intrinsics method named in its comment.
package runtime;

public final class Intrinsics {
    private Intrinsics() {
    }

    // kotlin.jvm.internal.Intrinsics.areEqual(Object, Object)
    public static boolean a(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    // kotlin.jvm.internal.Intrinsics.checkNotNull(Object)
    public static void c(Object object) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(object);
    }

    // kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(Object, String)
    public static void f(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    // kotlin.jvm.internal.Intrinsics.checkNotNullParameter(Object, String)
    public static void g(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    // kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(String)
    public static void o(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
