// Stand-in for an R8-renamed library class d2.v_2 (library not on the classpath): the copied code
// only calls its time conversion f(long).
package d2;

public abstract class v_2 {
    public abstract long f(long value);
}
