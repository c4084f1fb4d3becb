// Stands in for joda-time's org.joda.time.format.PeriodParser: parse is parseInto(period, text,
// position, locale), the new position, or its complement where parsing failed.
package app.parsing;

import java.util.Locale;

import app.io.ValueWriter;

public interface ParserEngine {
    int parse(ValueWriter period, String text, int position, Locale locale);
}
