// Stands in for joda-time's org.joda.time.format.ISOPeriodFormat: createState is standard(), the
// ISO8601 period format PyYmMwWdDThHmMsS. Its parser hands on to joda-time's own.
package app.util;

import java.util.Locale;

import org.joda.time.MutablePeriod;
import org.joda.time.PeriodType;
import org.joda.time.format.ISOPeriodFormat;
import org.joda.time.format.PeriodFormatter;

import app.io.DurationUnit;
import app.io.ValueWriter;
import app.parsing.FormatterInfo;
import app.parsing.ParserEngine;
import app.parsing.ParserState;

public final class FlowCollector {
    private FlowCollector() {
    }

    public static ParserState createState() {
        final PeriodFormatter standard = ISOPeriodFormat.standard();
        ParserEngine parser = new ParserEngine() {
            @Override
            public int parse(ValueWriter period, String text, int position, Locale locale) {
                PeriodType type = period.getUnit() == null ? PeriodType.standard() : period.getUnit().type;
                MutablePeriod parsed = new MutablePeriod(0L, type);
                int newPos = standard.getParser().parseInto(parsed, text, position, locale);
                if (newPos >= 0) {
                    for (int i = 0; i < parsed.size(); i++) {
                        period.setValue(i, parsed.getValue(i));
                    }
                }
                return newPos;
            }
        };
        // The printer is an empty object rather than Joda-Time's ISO printer, so this state can
        // parse but has nothing to print with.
        return new ParserState(new FormatterInfo() {
        }, parser, standard.getLocale(), new DurationUnit(standard.getParseType() == null ? PeriodType.standard() : standard.getParseType()));
    }
}
