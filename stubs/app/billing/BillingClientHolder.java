// Stands in for joda-time's org.joda.time.Chronology as the copied converters in app/format call it:
// readInts is get(period, startInstant, endInstant), the period's field values between two instants.
package app.billing;

import app.io.ValueWriter;

public interface BillingClientHolder {
    int[] readInts(ValueWriter period, long startInstant, long endInstant);
}
