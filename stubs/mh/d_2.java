// Stand-in for RxJava's io.reactivex.functions.Predicate under its R8 name mh.d_2: i = test.
package mh;

public interface d_2 {
    boolean i(Object value);
}
