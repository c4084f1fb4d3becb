// Stands in for Koin's Qualifier as kept in registry/Config's set of scopes; the copy only holds it.
package stringvalue;

public interface Listener {
}
