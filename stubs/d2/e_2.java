// Stand-in for an R8-renamed library type d2.e_2 (library not on the classpath): only the nested
// interface d_2, whose single method maps one time value to another, is used by the copied code.
package d2;

public final class e_2 {
    private e_2() {
    }

    public interface d_2 {
        long c(long value);
    }
}
