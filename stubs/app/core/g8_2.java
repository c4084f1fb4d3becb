// Stand-in for an ads SDK asset reader (holds the Context, reads a whole asset stream), under its R8 name app.core.g8_2.
package app.core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class g8_2 {
    public final ContextHolder c;

    public g8_2(Object context) {
        this.c = new ContextHolder(context);
    }

    public static byte[] b(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    public static class ContextHolder {
        public final Object z;

        public ContextHolder(Object z) {
            this.z = z;
        }
    }
}
