/*
 * Writes a null value for any object it is given and reports no handled type, shared through one
 * instance.
 */
package app.format;

import app.billing.BillingClientHolder;
import app.io.ValueWriter;

public class NullTypeConverter extends AbstractTypeConverter implements TypeWriter {
    public static final NullTypeConverter INSTANCE = new NullTypeConverter();

    @Override
    public void writeNull(ValueWriter valueWriter, Object obj, BillingClientHolder billingClientHolder) {
        // The object argument is ignored, so every call produces the same null output on the
        // writer.
        valueWriter.writeNull(null);
    }

    @Override
    public Class<?> getType() {
        return null;
    }
}
