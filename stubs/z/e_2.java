// Stand-in for kotlin.jvm.internal.Intrinsics under its R8 name z.e_2: each member hands on to the
// Intrinsics method named in its comment.
package z;

import kotlin.jvm.internal.Intrinsics;

public final class e_2 {
    private e_2() {
    }

    // Intrinsics.areEqual(Object, Object)
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    // Intrinsics.checkNotNull(Object)
    public static void c(Object object) {
        Intrinsics.checkNotNull(object);
    }

    // Intrinsics.checkNotNullExpressionValue(Object, String)
    public static void f(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    // Intrinsics.checkNotNullParameter(Object, String)
    public static void g(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    // Intrinsics.throwUninitializedPropertyAccessException(String)
    public static void o(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
