// Stand-in for an R8-renamed library class j9.d_2 (library not on the classpath): the copied code
// only asks it for its value through s().
package j9;

public abstract class d_2 {
    public abstract Object s();
}
