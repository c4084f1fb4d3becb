// Stand-in for an R8-renamed library type k9.b_2 (library not on the classpath): only the nested
// supplier-style interface a_2 is used by the copied code.
package k9;

public final class b_2 {
    private b_2() {
    }

    public interface a_2 {
        Object m();
    }
}
