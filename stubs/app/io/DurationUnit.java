// Stands in for joda-time's org.joda.time.PeriodType: holds the real period type.
package app.io;

import org.joda.time.PeriodType;

public final class DurationUnit {
    public final PeriodType type;

    public DurationUnit(PeriodType type) {
        this.type = type;
    }

    public int size() {
        return type.size();
    }
}
