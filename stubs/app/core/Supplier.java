// Stand-in for the measurement SDK's flag-supplier interface (merged by R8 with other lambdas), under the name the copied code uses.
// getSettings() has a default (null) because valnetra.Results also implements this merged interface
// without providing it.
package app.core;

public interface Supplier {
    default Object getSettings() {
        return null;
    }
}
