// Stands in for Koin's SingleInstanceFactory (Koin 3.1 era) as kept in the pending (eager) sets of
// registry/Config and definitions/Config: create makes (or returns) the single instance.
package definitions;

public interface Key<T> {
    T create();
}
