// Stand-in for androidx.work.impl.constraints.ConstraintListener under its R8 name f4.a_2
// (WorkManager is not served here): onConstraintChanged, R8-named a.
package f4;

public interface a_2<T> {
    void a(T newValue);
}
