// Stand-in for the R8-outlined data-class hashCode step (androidx.appcompat.widget.o_2.a in the
// build): a(value, acc, multiplier) is (acc + value.hashCode()) * multiplier.
package text;

public final class HashSteps {
    private HashSteps() {
    }

    public static int a(String value, int acc, int multiplier) {
        return (acc + value.hashCode()) * multiplier;
    }
}
