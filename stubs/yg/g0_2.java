// Stands in for gRPC's io.grpc.KnownLength (R8 name yg.g0_2): a stream whose available() is its
// remaining length.
package yg;

import java.io.IOException;

public interface g0_2 {
    int available() throws IOException;
}
