package http.cache;

import okio.Source;
import okio.ForwardingSource;

/**
 * A forwarding source that, on its first close, decrements the counter of its entry and removes the
 * entry once the counter reaches zero while the entry's flag is set.
 */
public final class f_2 extends ForwardingSource {
    public final e_2.b_2 A;
    public final Source B;
    public boolean z;

    public f_2(e_2.b_2 entry, Source source, Source delegate) {
        super(delegate);
        A = entry;
        B = source;
    }

    @Override
    public void close() throws java.io.IOException {
        // The delegate is closed on every call, including repeats.
        super.close();
        // z lets only the first close decrement g, so a repeated close cannot drive the count down
        // twice.
        if (!z) {
            z = true;
            // g is decremented and checked under A.this$0, so the zero check and x(entry) run
            // together.
            synchronized (A.this$0) {
                e_2.b_2 entry = A;
                entry.g -= 1;
                if (entry.g == 0 && entry.e) {
                    entry.this$0.x(entry);
                }
            }
        }
    }
}
