/*
 * Converts an IntRange into values: the billing holder reads ints for the range bounds, and each
 * one is written to the value writer at its index in the returned array.
 */
package app.format;

import app.billing.BillingClientHolder;
import app.io.IntRange;
import app.io.ValueWriter;

public class RandomAccessArrayConverter extends AbstractTypeConverter implements TypeWriter {
    public static final RandomAccessArrayConverter INSTANCE = new RandomAccessArrayConverter();

    @Override
    public Class<?> getType() {
        return IntRange.class;
    }

    @Override
    public void writeNull(ValueWriter valueWriter, Object r, BillingClientHolder billingClientHolder) {
        IntRange currRange = (IntRange) r;
        // How start and end map to the array length is up to readInts; the loop writes exactly as
        // many values as it returns, so an empty array writes nothing.
        int[] values = billingClientHolder.readInts(valueWriter, currRange.getStart(), currRange.getEnd());
        for (int i = 0; i < values.length; i++) {
            valueWriter.setValue(i, values[i]);
        }
    }
}
