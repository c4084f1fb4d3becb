// Stands in for joda-time's org.joda.time.ReadWritablePeriod: writeNull is setPeriod(period)
// (null = zero), setValue(index, value), clear, and getUnit is getPeriodType.
package app.io;

public interface ValueWriter {
    void writeNull(Object period);

    void setValue(int index, int value);

    void clear();

    DurationUnit getUnit();
}
