// Stands in for gRPC's io.grpc.Drainable (R8 name yg.u_2; gRPC is not served here): a writes the
// whole content to the stream and returns the byte count.
package yg;

import java.io.IOException;
import java.io.OutputStream;

public interface u_2 {
    int a(OutputStream target) throws IOException;
}
