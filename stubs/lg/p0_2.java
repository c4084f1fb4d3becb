// Stands in for protobuf-lite's com.google.protobuf.MessageLite (R8 name lg.p0_2; protobuf is not
// served here): d = getSerializedSize, h = writeTo(OutputStream), q = toByteArray,
// i = writeTo(CodedOutputStream).
package lg;

import java.io.IOException;
import java.io.OutputStream;

public interface p0_2 {
    int d();

    void h(OutputStream output) throws IOException;

    byte[] q();

    void i(j_2 output) throws IOException;
}
