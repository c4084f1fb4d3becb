// Stands in for Koin's InstanceFactory (Koin 3.1 era) under the name registry/Config stores by
// mapping; the copy only stores and reports it.
package definitions;

public interface Factory<T> {
}
