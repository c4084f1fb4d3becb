package http.cache;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import jk.h_2;
import jk.i0_2;
import jk.j0_2;

/**
 * A source that reads from [upstream] and writes to [cacheSink].
 */
public final class b_2 implements i0_2 {
    public final h_2 z_3;
    public final c_2 A;
    public final jk.g_2 B;
    /**
     * Set once the cache side has been finished through A.c() or B.close(), so neither runs twice
     * or after the other.
     */
    public boolean y;

    public b_2(h_2 upstream, c_2 cacheRequest, jk.g_2 cacheSink) {
        this.z_3 = upstream;
        this.A = cacheRequest;
        this.B = cacheSink;
    }

    @Override
    public long A1(jk.e_2 sink, long byteCount) {
        try {
            long bytesRead;
            try {
                // Java rejects catching a checked exception the try block cannot throw. This dead
                // throw keeps the IOException catch legal.
                if (false) {
                    throw (IOException) null;
                }
                bytesRead = z_3.A1(sink, byteCount);
            } catch (IOException e) {
                // A read failure calls A.c() once and still rethrows the original exception.
                if (!y) {
                    y = true;
                    A.c();
                }
                throw e;
            }
            // -1 ends the stream. B is closed once and -1 is passed on.
            if (bytesRead == -1L) {
                if (!y) {
                    y = true;
                    B.close();
                }
                return -1L;
            }
            // Copies the bytes just read, starting at sink.z_3 - bytesRead. With z_3 at 100 and 30
            // bytes read, the copy covers offsets 70 to 100.
            sink.g(B.e(), sink.z_3 - bytesRead, bytesRead);
            B.c0();
            return bytesRead;
        } catch (Throwable thrown) {
            // Lets the checked IOException leave a method that does not declare it.
            throw rethrow(thrown);
        }
    }

    @Override
    public void close()  {
        // Calls A.c() only if the cache side is unfinished and wj.c_2.h returns false within 100
        // ms.
        if (!y && !wj.c_2.h(this, 100, TimeUnit.MILLISECONDS)) {
            y = true;
            A.c();
        }
        z_3.close();
    }

    @Override
    public j0_2 h() {
        return z_3.h();
    }

    /** Rethrows any throwable, checked or not, without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
