// Stand-in for the measurement service binder interface (IMeasurementService, zzdx) under its R8
// name app.measurement.j0_2 (Firebase/GMS measurement internals, not served here): only kept by the service client.
package app.measurement;

public interface j0_2 {
}
