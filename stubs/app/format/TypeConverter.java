// Stands in for joda-time's org.joda.time.convert.Converter under the name the copied converters in
// app/format use: getType is getSupportedType.
package app.format;

public interface TypeConverter {
    Class<?> getType();
}
