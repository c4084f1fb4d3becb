/*
 * Reports Long as the handled type through one shared instance; all other behavior comes from
 * AbstractTypeConverter.
 */
package app.format;

public class LongTypeConverter extends AbstractTypeConverter {
    public static final LongTypeConverter INSTANCE = new LongTypeConverter();

    @Override
    public Class<?> getType() {
        return Long.class;
    }
}
