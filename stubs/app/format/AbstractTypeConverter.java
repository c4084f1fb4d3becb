// Stands in for joda-time's org.joda.time.convert.AbstractConverter under the name the copied
// converters in app/format extend.
package app.format;

public abstract class AbstractTypeConverter implements TypeConverter {
    protected AbstractTypeConverter() {
    }

    @Override
    public String toString() {
        Class<?> type = getType();
        return "Converter[" + (type == null ? "null" : type.getName()) + "]";
    }
}
