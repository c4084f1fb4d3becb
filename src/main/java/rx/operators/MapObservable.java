/*
 * RxJava map operator: each upstream item goes through mapper and the result goes downstream. A
 * null result or a mapper exception disposes upstream and ends the stream with onError. When
 * fusion is agreed, onNext only signals and poll maps items pulled from the upstream queue.
 */
package rx.operators;

import io.reactivex.rxjava3.exceptions.Exceptions;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.functions.Function;

import io.reactivex.rxjava3.internal.observers.BasicFuseableObserver;

import java.util.Objects;

public final class MapObservable<T, U> extends AbstractObservableWithUpstream<T, U> {
    public final Function<? super T, ? extends U> mapper;
    public MapObservable(ObservableSource<T> source, Function<? super T, ? extends U> mapper) {
        super(source);
        this.mapper = mapper;
    }

    @Override
    public void subscribeActual(Observer<? super U> observer) {
        source.subscribe(new MapObserver<>(observer, mapper));
    }

    public static final class MapObserver<T, U> extends BasicFuseableObserver<T, U> {
        public final Function<? super T, ? extends U> mapper;

        public MapObserver(Observer<? super U> actual, Function<? super T, ? extends U> mapper) {
            super(actual);
            this.mapper = mapper;

        }

        @Override
        public void onNext(T t) {
            // Items after a terminal event are dropped.
            if (done) {
                return;
            }

            // In fused mode the downstream pulls the mapped values through poll()
            if (sourceMode != 0) {
                downstream.onNext(null);
                return;
            }

            U v;

            try {
                v = Objects.requireNonNull(mapper.apply(t), "The mapper function returned a null value.");
            } catch (Throwable ex) {
                // Fatal errors such as VirtualMachineError are rethrown instead of being routed to
                // onError.
                Exceptions.throwIfFatal(ex);
                // Upstream is disposed first so it stops sending items once the error is reported.
                upstream.dispose();
                onError(ex);
                return;
            }
            downstream.onNext(v);
        }

        @Override
        public int requestFusion(int mode) {
            // Fusion requests carrying the boundary flag are declined, so the mapper never moves
            // to the consumer's thread.
            return transitiveBoundaryFusion(mode);
        }

        @Override
        public U poll() throws Throwable {
            // A null from the queue means it is empty, and null is returned without calling
            // mapper.
            T t = qd.poll();
            return t != null ? Objects.requireNonNull(mapper.apply(t), "The mapper function returned a null value.") : null;
        }
    }
}
