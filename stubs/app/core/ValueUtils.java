// Stand-in for the Tag Manager script runtime's value conversions, under the name the copied code uses.
package app.core;

public final class ValueUtils {
    private ValueUtils() {
    }

    public static String toStringValue(Value value) {
        if (value == null || value == ValueConstants.UNDEFINED) return "undefined";
        if (value == ValueConstants.none) return "null";
        if (value instanceof MacroReference) return ((MacroReference) value).text;
        if (value instanceof NumberValue) {
            double d = ((NumberValue) value).value;
            if (d == Math.rint(d) && !Double.isInfinite(d)) return String.valueOf((long) d);
            return String.valueOf(d);
        }
        return String.valueOf(value);
    }
}
