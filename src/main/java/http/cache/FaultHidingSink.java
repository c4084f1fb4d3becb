/*
 * Wraps a sink so that the first IOException from write, flush or close is caught, passed once to
 * onException and recorded in hasErrors. After that, every call returns without reaching the
 * delegate. In the failed state, write still consumes the given bytes from source, so the caller's
 * buffer drains as if the write had succeeded.
 */
package http.cache;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

/** A sink that never throws IOExceptions, even if the underlying sink does. */
public class FaultHidingSink extends ForwardingSink {
    /**
     * Never reset once true; a later close then returns without closing the delegate.
     */
    public boolean hasErrors;
    public final Function1<IOException, Unit> onException;

    @SuppressWarnings("unchecked")
    public FaultHidingSink(Sink delegate, Function1<? super IOException, Unit> onException) {
        super(delegate);
        this.onException = (Function1<IOException, Unit>) onException;
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        if (hasErrors) {
            // Consuming byteCount bytes keeps source in the state a successful write would leave
            // it in, though nothing is written.
            source.skip(byteCount);
            return;
        }
        try {
            if (false) {
                throw (IOException) null;
            }
            super.write(source, byteCount);
        } catch (IOException e) {
            hasErrors = true;
            // Runs only for the first failure, because hasErrors makes every later call return
            // early.
            onException.invoke(e);
        }
    }

    @Override
    public void flush() {
        if (hasErrors) {
            return;
        }
        try {
            if (false) {
                throw (IOException) null;
            }
            super.flush();
        } catch (IOException e) {
            hasErrors = true;
            onException.invoke(e);
        }
    }

    @Override
    public void close() {
        if (hasErrors) {
            return;
        }
        try {
            if (false) {
                throw (IOException) null;
            }
            super.close();
        } catch (IOException e) {
            hasErrors = true;
            onException.invoke(e);
        }
    }

}
