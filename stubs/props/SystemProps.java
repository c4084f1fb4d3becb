// Stands in for kotlinx.coroutines.internal.SystemPropsKt (internal in the library):
// getInt(name, default, min, max, mask, marker) is systemProp$default; bit 4 of mask means min is
// left at its default 1, bit 8 that max is left at Integer.MAX_VALUE.
package props;

public final class SystemProps {
    private SystemProps() {
    }

    public static int getInt(String propertyName, int defaultValue, int minValue, int maxValue, int mask, Object marker) {
        if ((mask & 4) != 0) minValue = 1;
        if ((mask & 8) != 0) maxValue = Integer.MAX_VALUE;
        String value;
        try {
            value = System.getProperty(propertyName);
        } catch (SecurityException e) {
            value = null;
        }
        if (value == null) return defaultValue;
        int parsed;
        try {
            // Parsed as int, so a value past int range is reported as unrecognized, where the
            // library parses a long and reports the range.
            parsed = Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new IllegalStateException("System property '" + propertyName + "' has unrecognized value '" + value + "'");
        }
        if (parsed < minValue || parsed > maxValue) {
            throw new IllegalStateException("System property '" + propertyName + "' should be in range " + minValue + ".." + maxValue + ", but is '" + parsed + "'");
        }
        return parsed;
    }
}
