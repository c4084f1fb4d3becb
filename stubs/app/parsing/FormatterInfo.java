// Stands in for joda-time's org.joda.time.format.PeriodPrinter; the copied code only passes it on.
package app.parsing;

public interface FormatterInfo {
}
