// Stand-in for com.google.android.gms.measurement.internal.AppMeasurementDynamiteService
// (Firebase/GMS measurement internals, not served here): only its scion, field y.
package com.google.android.gms.measurement.internal;

public class AppMeasurementDynamiteService {
    public final app.measurement.w1_2 y = new app.measurement.w1_2();
}
