// Stands in for joda-time's org.joda.time.format.PeriodFormatter: printer, parser, locale and period
// type (unit); reset is checkParser and parseStrict is parsePeriod, which fails with the position
// where the text stops matching.
package app.parsing;

import java.util.Locale;

import app.io.DurationUnit;
import app.io.ValueWriter;

public class ParserState {
    public final Object printer;
    public final Object parser;
    public final Object locale;
    public final Object unit;

    public ParserState(FormatterInfo printer, ParserEngine parser, Locale locale, DurationUnit unit) {
        this.printer = printer;
        this.parser = parser;
        this.locale = locale;
        this.unit = unit;
    }

    public void reset() {
        if (parser == null) {
            throw new UnsupportedOperationException("Parsing not supported");
        }
    }

    public int[] parseStrict(String text) {
        reset();
        PeriodValues period = new PeriodValues((DurationUnit) unit);
        int newPos = ((ParserEngine) parser).parse(period, text, 0, (Locale) locale);
        if (newPos >= 0) {
            if (newPos >= text.length()) {
                return period.values;
            }
        } else {
            newPos = ~newPos;
        }
        // Joda-Time's message is different. It shortens long text with "...", says "is too short"
        // when the error is at the end, and omits the tail at position 0, while this stub always
        // quotes the whole text and its tail.
        throw new IllegalArgumentException("Invalid format: \"" + text + "\" is malformed at \""
                + text.substring(Math.min(newPos, text.length())) + "\"");
    }

    // MutablePeriod: the field values of the period type.
    static final class PeriodValues implements ValueWriter {
        final DurationUnit unit;
        final int[] values;

        PeriodValues(DurationUnit unit) {
            this.unit = unit;
            this.values = new int[unit == null ? 8 : unit.size()];
        }

        @Override
        public void writeNull(Object period) {
            clear();
        }

        @Override
        public void setValue(int index, int value) {
            values[index] = value;
        }

        @Override
        public void clear() {
            java.util.Arrays.fill(values, 0);
        }

        @Override
        public DurationUnit getUnit() {
            return unit;
        }
    }
}
