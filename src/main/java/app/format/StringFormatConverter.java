/*
 * Parses a string into the value writer with a fresh parser state, and throws if parsing stops
 * before the end of the text.
 */
package app.format;

import app.billing.BillingClientHolder;
import app.io.DurationUnit;
import app.io.ValueWriter;
import app.parsing.FormatterInfo;
import app.parsing.ParserEngine;
import app.parsing.ParserState;
import app.util.FlowCollector;

import java.util.Locale;

public class StringFormatConverter extends AbstractTypeConverter implements TypeWriter {
    public static final StringFormatConverter INSTANCE = new StringFormatConverter();

    @Override
    public Class<?> getType() {
        return String.class;
    }

    @Override
    public void writeNull(ValueWriter valueWriter, Object r, BillingClientHolder observable) {
        String str = (String) r;
        ParserState state = FlowCollector.createState();
        // Writer and state are cleared first so values left from an earlier parse cannot mix into
        // this one.
        valueWriter.clear();
        state.reset();
        int endPos = ((ParserEngine) state.parser).parse(valueWriter, str, 0, (Locale) state.locale);
        // A result equal to the string length means the whole text was consumed; any shorter or
        // negative position ends in the IllegalArgumentException below.
        if (endPos < str.length()) {
            // On a negative result, parseStrict runs on a state whose unit matches the writer's,
            // keeping the same printer, parser and locale; if it returns, the generic exception
            // still follows.
            if (endPos < 0) {
                DurationUnit validUnit = valueWriter.getUnit();
                if (validUnit != ((DurationUnit) state.unit)) {
                    state = new ParserState((FormatterInfo) state.printer, (ParserEngine) state.parser, (Locale) state.locale, validUnit);
                }
                state.parseStrict(str);
            }
            throw new IllegalArgumentException("Invalid format: \"" + str + '\"');
        }
    }
}
