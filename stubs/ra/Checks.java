// Stand-in for the Tag Manager runtime's argument check helper, under the name the copied code uses.
package ra;

public final class Checks {
    private Checks() {
    }

    public static void check(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }
}
