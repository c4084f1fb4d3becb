// Stand-in for the R8-outlined helper that appends two texts to a StringBuilder and returns the result.
package text;

public final class PathJoiner {
    private PathJoiner() {
    }

    public static String join(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }
}
