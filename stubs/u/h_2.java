// Stand-in for an R8-renamed helper u.h_2 whose c(a, b) compares two enum ordinals (payload case).
package u;

public final class h_2 {
    private h_2() {
    }

    public static boolean c(int value, int expected) {
        return value == expected;
    }
}
