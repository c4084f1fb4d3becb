/*
 * Holds an array of converters plus a table of type/converter pairs, and builds a new list with
 * one converter dropped.
 */
package app.format;

public class TypeList {
    public final TypeConverter[] types;
    public TypeConverterPair[] converters;

    public static class TypeConverterPair {
        public final Class<?> type;
        public final TypeConverter converter;

        public TypeConverterPair(Class<?> cls, TypeConverter typeConverter) {
            this.type = cls;
            this.converter = typeConverter;
        }
    }

    public TypeList(TypeConverter[] typeConverterArr) {
        this.types = typeConverterArr;
        // Each new TypeList starts with 16 empty pair slots.
        this.converters = new TypeConverterPair[16];
    }

    /**
     * Copies every converter except the one at index i into an array one shorter, e.g. [A, B, C]
     * with i = 1 gives [A, C]; this list is left unchanged and the new one gets its own empty pair
     * table.
     */
    public TypeList removeAt(int i, TypeConverter[] typeConverterArr) {
        TypeConverter[] oldConv = this.types;
        int length = oldConv.length;
        if (i < length) {
            TypeConverter[] typeConverterArr2 = new TypeConverter[(length - 1)];
            int j = 0;
            for (int i2 = 0; i2 < length; i2++) {
                if (i2 != i) {
                    typeConverterArr2[j] = oldConv[i2];
                    j++;
                }
            }
            return new TypeList(typeConverterArr2);
        }
        // Reached when i is at or past the end, which includes any call on an empty list.
        throw new IndexOutOfBoundsException();
    }

}
