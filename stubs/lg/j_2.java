// Stands in for protobuf-lite's com.google.protobuf.CodedOutputStream (R8 name lg.j_2): c_2 is the
// array encoder over buffer[offset, offset + length); d1 is checkNoSpaceLeft.
package lg;

public abstract class j_2 {
    public abstract void d1();

    public static class c_2 extends j_2 {
        public final byte[] buffer;
        public final int offset;
        public final int limit;
        public int position;

        public c_2(byte[] buffer, int offset, int length) {
            if ((offset | length | (buffer.length - (offset + length))) < 0) {
                throw new IllegalArgumentException(String.format("Array range is invalid. Buffer.length=%d, offset=%d, length=%d", buffer.length, offset, length));
            }
            this.buffer = buffer;
            this.offset = offset;
            this.position = offset;
            this.limit = offset + length;
        }

        public void write(byte value) {
            // Past the array end this throws ArrayIndexOutOfBoundsException, where protobuf throws
            // its OutOfSpaceException.
            buffer[position++] = value;
        }

        @Override
        public void d1() {
            if (limit - position != 0) {
                throw new IllegalStateException("Did not write as much data as expected.");
            }
        }
    }
}
