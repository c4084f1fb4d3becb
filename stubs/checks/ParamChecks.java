// Stand-in for kotlin.jvm.internal.Intrinsics under the name checks.ParamChecks, whose member
// carries another name: checkParameter(Object, String) is checkNotNullParameter(Object, String).
package checks;

public final class ParamChecks {
    private ParamChecks() {
    }

    // kotlin.jvm.internal.Intrinsics.checkNotNullParameter(Object, String)
    public static void checkParameter(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }
}
