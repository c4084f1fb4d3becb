// Stand-in for the R8-outlined helper that appends a class's name to a StringBuilder and returns
// the text.
package text;

public final class ClassNames {
    private ClassNames() {
    }

    public static String appendName(Class<?> cls, StringBuilder builder) {
        builder.append(cls.getName());
        return builder.toString();
    }
}
