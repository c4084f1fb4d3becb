/*
 * flatMap over one value already known. Each subscription applies mapper to value, then either
 * emits the result of a Callable source at once or subscribes the downstream observer straight to
 * the returned source.
 */
package rx.operators;

import io.reactivex.rxjava3.exceptions.Exceptions;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.functions.Function;

import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableScalarXMap.ScalarDisposable;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class ScalarFlatMap<T, R> extends Observable<R> {


    public final T value;
    public final Function<? super T, ? extends ObservableSource<? extends R>> mapper;

    public ScalarFlatMap(T value, Function<? super T, ? extends ObservableSource<? extends R>> mapper) {
        this.value = value;
        this.mapper = mapper;
    }

    /**
     * mapper runs again on each subscription, so every subscriber gets its own call.
     */
    @Override
    public void subscribeActual(Observer<? super R> observer) {
        EmptyDisposable empty = EmptyDisposable.INSTANCE;
        ObservableSource<? extends R> other;
        try {
            // A null source becomes NullPointerException and, like any mapper failure, is reported
            // as onError.
            other = Objects.requireNonNull(mapper.apply(value), "The mapper returned a null ObservableSource");
        } catch (Throwable ex) {
            // onSubscribe must come before onError, so an EmptyDisposable is passed first.
            observer.onSubscribe(empty);
            observer.onError(ex);
            return;
        }
        // A source that can supply its value directly is emitted without subscribing to it
        if (other instanceof Callable) {
            R u;

            try {
                u = ((Callable<? extends R>) other).call();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                observer.onSubscribe(empty);
                observer.onError(ex);
                return;
            }

            // A Callable that yields null is treated as an empty source and just completes.
            if (u == null) {
                observer.onSubscribe(empty);
                observer.onComplete();
                return;
            }
            ScalarDisposable<R> sd = new ScalarDisposable<>(observer, u);
            // Passed to onSubscribe before run so the observer can dispose it; run then emits u
            // and completes unless disposed.
            observer.onSubscribe(sd);
            sd.run();
        } else {
            other.subscribe(observer);
        }
    }
}
