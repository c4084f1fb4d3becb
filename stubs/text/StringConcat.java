// Stand-in for the R8-outlined string concatenation helper: concat(a, b) is a + b.
package text;

public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
