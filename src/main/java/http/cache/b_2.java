package http.cache;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.internal.Util;
import okhttp3.internal.cache.CacheRequest;
import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Source;
import okio.Timeout;

/**
 * A source that reads from [upstream] and writes to [cacheSink].
 */
public final class b_2 implements Source {
    public final BufferedSource z_3;
    public final CacheRequest A;
    public final BufferedSink B;
    /**
     * Set once the cache side has been finished through A.abort() or B.close(), so neither runs twice
     * or after the other.
     */
    public boolean y;

    public b_2(BufferedSource upstream, CacheRequest cacheRequest, BufferedSink cacheSink) {
        this.z_3 = upstream;
        this.A = cacheRequest;
        this.B = cacheSink;
    }

    @Override
    public long read(Buffer sink, long byteCount) {
        try {
            long bytesRead;
            try {
                // Java rejects catching a checked exception the try block cannot throw. This dead
                // throw keeps the IOException catch legal.
                if (false) {
                    throw (IOException) null;
                }
                bytesRead = z_3.read(sink, byteCount);
            } catch (IOException e) {
                // A read failure calls A.abort() once and still rethrows the original exception.
                if (!y) {
                    y = true;
                    A.abort();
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
            // Copies the bytes just read, starting at sink.size() - bytesRead. With size 100 and 30
            // bytes read, the copy covers offsets 70 to 100.
            sink.copyTo(B.getBuffer(), sink.size() - bytesRead, bytesRead);
            B.emitCompleteSegments();
            return bytesRead;
        } catch (Throwable thrown) {
            // Lets the checked IOException leave a method that does not declare it.
            throw rethrow(thrown);
        }
    }

    @Override
    public void close() throws IOException {
        // Calls A.abort() only if the cache side is unfinished and Util.discard returns false within 100
        // ms.
        if (!y && !Util.discard(this, 100, TimeUnit.MILLISECONDS)) {
            y = true;
            A.abort();
        }
        z_3.close();
    }

    @Override
    public Timeout timeout() {
        return z_3.timeout();
    }

    /** Rethrows any throwable, checked or not, without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
