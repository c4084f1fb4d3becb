/*
 * One observer serves the main source and then, if needed, the fallback. The downstream gets a
 * single SequentialDisposable up front, and each later onSubscribe swaps the current upstream into
 * it, so one dispose call reaches whichever source is active.
 */
package rx.operators;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.internal.disposables.SequentialDisposable;

// Mirrors the source and, if it completes without emitting, subscribes to the other ObservableSource instead.
public final class SwitchIfEmpty<T> extends AbstractObservableWithUpstream<T, T> {
    public final ObservableSource<? extends T> other;

    public SwitchIfEmpty(ObservableSource<T> source, ObservableSource<? extends T> other) {
        super(source);
        this.other = other;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {


        final SwitchIfEmptyObserver<T> parent = new SwitchIfEmptyObserver<>(observer, other);
        observer.onSubscribe(parent.arbiter);
        source.subscribe(parent);
    }

    public static final class SwitchIfEmptyObserver<T> implements Observer<T> {

        public final Observer<? super T> downstream;

        public final ObservableSource<? extends T> other;

        /**
         * True until the first item arrives; it is also cleared when switching, so the fallback is
         * used at most once.
         */
        public boolean empty;

        public final SequentialDisposable arbiter;

        public SwitchIfEmptyObserver(Observer<? super T> actual, ObservableSource<? extends T> other) {
            this.downstream = actual;
            this.other = other;
            this.empty = true;
            this.arbiter = new SequentialDisposable();
        }

        @Override
        public void onError(Throwable t) {
            // Errors from either source pass straight through; no fallback is tried on error.
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            // Trace: the source completes with no items, so empty is true; it is cleared and other
            // is subscribed with this observer. When other completes, empty is false and the
            // downstream completes, even if other sent nothing.
            if (empty) {
                empty = false;
                other.subscribe(this);
            } else {
                downstream.onComplete();
            }
        }

        @Override
        public void onSubscribe(Disposable mon) {
            arbiter.update(mon);
        }

        @Override
        public void onNext(T t) {
            if (empty) {
                empty = false;
            }
            downstream.onNext(t);
        }
    }
}
