/*
 * Holds a set of Disposables and disposes them all once. dispose uses double-checked locking on
 * the volatile flag. The fast path returns without locking once disposed, and the lock detaches
 * the set so only one caller disposes its members, outside the lock. Failures are collected until
 * every member has been tried. Then one failure is rethrown through ExceptionHelper.wrapOrThrow,
 * and several are combined into a CompositeException. dispose does not touch the resources set.
 */
package disposable;

import io.reactivex.rxjava3.exceptions.Exceptions;

import java.util.ArrayList;
import java.util.List;

public final class CompositeDisposable implements Disposable {

    public io.reactivex.rxjava3.internal.util.OpenHashSet<Disposable> disposables;
    public volatile boolean disposed;
    // RxJava subscriptions (io.reactivex Disposables) that a screen tracks here, created on the
    // first add.
    public io.reactivex.rxjava3.internal.util.OpenHashSet<io.reactivex.rxjava3.disposables.Disposable> resources;

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        io.reactivex.rxjava3.internal.util.OpenHashSet<Disposable> set;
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
        // keys() exposes the set's backing array, and the instanceof check also skips its null
        // slots.
        for (Object d : set.keys()) {
            if (d instanceof Disposable) {
                try {
                    ((Disposable) d).dispose();
                } catch (Throwable t) {
                    // Fatal errors escape at once, leaving the remaining members undisposed.
                    Exceptions.throwIfFatal(t);
                    if (causes == null) {
                        causes = new ArrayList<>();
                    }
                    causes.add(t);
                }
            }
        }
        if (causes != null)
            if (causes.size() == 1) {
                throw io.reactivex.rxjava3.internal.util.ExceptionHelper.wrapOrThrow(causes.get(0));
            } else {
                throw new io.reactivex.rxjava3.exceptions.CompositeException(causes);
            }

    }
}
