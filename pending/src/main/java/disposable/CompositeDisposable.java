package disposable;

import ab.ya0;

import java.util.ArrayList;
import java.util.List;

/**
 * Disposing is one-way; after the flag is set the held set is dropped and never disposed twice.
 */
public final class CompositeDisposable implements Disposable {

    public ji.b_2<Disposable> disposables;
    public volatile boolean disposed;

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        ji.b_2<Disposable> set;
        // The second check under the lock lets only one caller take the set when dispose races.
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
            var d = disposables;
            disposables = null;
            set = d;
        }

        if (set == null) {
            return;
        }
        List<Throwable> causes = null;
        // Every member is disposed even if an earlier one throws; failures are collected and
        // rethrown afterwards.
        for (Object d : set.d) {
            if (d instanceof Disposable) {
                try {
                    ((Disposable) d).dispose();
                } catch (Throwable t) {
                    ya0.j(t);
                    if (causes == null) {
                        causes = new ArrayList<>();
                    }
                    causes.add(t);
                }
            }
        }
        // A single failure is rethrown alone; several are wrapped together.
        if (causes != null)
            if (causes.size() == 1) {
                throw ji.a_2.b(causes.get(0));
            } else {
                throw new ei.a_2(causes);
            }

    }
}
