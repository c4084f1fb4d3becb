/*
 * Closes a builder and returns its whole text. Example: "Foo(a=1, b=", 2 and ')' give "Foo(a=1,
 * b=2)".
 */
package o3;

/**
 * The tail of generated toString methods: appends the last value and the closing character.
 */
public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    public static String appendAndClose(StringBuilder builder, Object value, char close) {
        builder.append(value);
        builder.append(close);
        return builder.toString();
    }
}
