// Stand-in for the measurement SDK's flag-supplier interface (merged by R8 with other lambdas), under the name the copied code uses.
package app.core;

public interface Supplier {
    Object getSettings();
}
