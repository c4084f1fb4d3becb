// Stand-in for kotlin.jvm.internal.Intrinsics under the name view.attrs.Intrinsics where it is
// called through its R8 member names: g(Object, String) is checkNotNullParameter(Object, String).
package view.attrs;

public final class Intrinsics {
    private Intrinsics() {
    }

    // kotlin.jvm.internal.Intrinsics.checkNotNullParameter(Object, String)
    public static void g(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    // kotlin.jvm.internal.Intrinsics.checkNotNull(Object)
    public static void c(Object object) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(object);
    }

    // kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(Object, String)
    public static void f(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    // kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(String)
    public static void o(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
