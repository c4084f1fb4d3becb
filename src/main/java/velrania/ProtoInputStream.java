/*
 * Wraps a p0_2 value as an InputStream with deferred conversion. While the value is held,
 * available uses its d() result. The first single-byte read, or a bulk read shorter than d(),
 * replaces the value with a ByteArrayInputStream over q(), and later reads come from that buffer.
 * A bulk read with length of at least d() writes through i straight into the caller's array and
 * ends the stream; a d() of 0 is end of stream. a passes the value to h, or copies the buffer,
 * into an OutputStream and returns the count, clearing whichever it used.
 */
package velrania;

import hb.k5_2;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import lg.j_2;
import lg.p0_2;
import lg.x0_2;

import yg.g0_2;
import yg.u_2;

public final class ProtoInputStream extends InputStream implements u_2, g0_2 {

    public final x0_2<?> schema;

    public p0_2 message;

    public ByteArrayInputStream buffer;

    public ProtoInputStream(p0_2 protobuff, x0_2<?> schema) {
        this.message = protobuff;
        this.schema = schema;
    }

    @Override
    public int a(OutputStream output) throws IOException {
        // Because the value is cleared after writing, a repeated call falls through to the buffer
        // or returns 0.
        final p0_2 msg = this.message;
        if (msg != null) {
            final int written = msg.d();
            msg.h(output);
            this.message = null;
            return written;
        }
        final ByteArrayInputStream buf = this.buffer;
        if (buf != null) {
            k5_2.x(buf, "inputStream cannot be null!");
            k5_2.x(output, "outputStream cannot be null!");
            // copy the remaining buffered bytes in chunks
            byte[] chunk = new byte[8192];
            long total = 0L;
            // Reads until read returns -1, adding each chunk's length, so total counts every byte
            // copied.
            while (true) {
                int read = buf.read(chunk);
                if (read == -1) {
                    break;
                }
                output.write(chunk, 0, read);
                total += (long) read;
            }
            final int written = (int) total;
            this.buffer = null;
            return written;
        }
        return 0;
    }

    @Override
    public int available() {
        if (message != null)
            return message.d();
        if (buffer != null)
            return buffer.available();
        return 0;
    }

    @Override
    public int read() {
        if (message != null) {
            // After this conversion the value is gone, so available, a and later reads all work
            // from the buffer.
            buffer = new ByteArrayInputStream(message.q());
            message = null;
        }
        if (buffer != null)
            return buffer.read();
        return -1;
    }

    @Override
    public int read(byte[] buf, int offset, int length) throws IOException {
        if (message != null) {
            final int size = message.d();
            if (size == 0) {
                // treat as EOF
                this.message = null;
                this.buffer = null;
                return -1;
            }
            if (length >= size) {
                // optimize for fully contained proto
                final j_2 output = new j_2.c_2(buf, offset, size);
                message.i(output);
                output.d1();
                this.message = null;
                this.buffer = null;
                return size;
            } else {
                // When length is smaller than d(), the value moves into the buffer so this and
                // later reads take it piece by piece.
                buffer = new ByteArrayInputStream(message.q());
                message = null;
            }
        }
        if (buffer != null) {
            // ByteArrayInputStream.read returns -1 once drained, so end of stream after conversion
            // comes from here.
            return buffer.read(buf, offset, length);
        }
        return -1;
    }
}
