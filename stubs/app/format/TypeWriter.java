// Stands in for joda-time's org.joda.time.convert.PeriodConverter: writeNull is
// setInto(period, object, chronology).
package app.format;

import app.billing.BillingClientHolder;
import app.io.ValueWriter;

public interface TypeWriter {
    void writeNull(ValueWriter period, Object object, BillingClientHolder chronology);
}
