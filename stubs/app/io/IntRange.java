// Stands in for joda-time's org.joda.time.ReadableInterval: getStart / getEnd are
// getStartMillis / getEndMillis.
package app.io;

public interface IntRange {
    long getStart();

    long getEnd();
}
