package http.cache;

import bj.l_2;

import java.io.IOException;

import jk.g0_2;
import jk.n_2;

/** A sink that never throws IOExceptions, even if the underlying sink does. */
public class FaultHidingSink extends n_2 {
    /**
     * Once set it never clears. Later writes are dropped, and flush and close return without
     * touching the delegate.
     */
    public boolean hasErrors;
    public final l_2<IOException, pi.l_2> onException;

    @SuppressWarnings("unchecked")
    public FaultHidingSink(g0_2 delegate, l_2<? super IOException, pi.l_2> onException) {
        super(delegate);
        // Only IOExceptions are ever passed to onException, which keeps this cast consistent with
        // its uses.
        this.onException = (l_2<IOException, pi.l_2>) onException;
    }

    @Override
    public void H(jk.e_2 source, long byteCount) {
        if (hasErrors) {
            // Skipping consumes the bytes, so the caller's source drains as if the write had
            // succeeded.
            source.skip(byteCount);
            return;
        }
        try {
            // Dead throw so the IOException catch compiles.
            if (false) {
                throw (IOException) null;
            }
            super.H(source, byteCount);
        } catch (IOException e) {
            hasErrors = true;
            // Called at most once, since hasErrors turns every later call into a no-op.
            onException.b(e);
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
            onException.b(e);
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
            onException.b(e);
        }
    }

}
