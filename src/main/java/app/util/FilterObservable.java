/*
 * Relays every upstream item downstream and completes after the first item the predicate accepts,
 * so the matching item is still delivered. FilterObserver sits between source and downstream, and
 * its done flag silences later signals across all callbacks.
 */
package app.util;

import io.reactivex.internal.disposables.DisposableHelper;

public final class FilterObservable<T> extends io.reactivex.internal.operators.observable.AbstractObservableWithUpstream<T, T> {
    final Predicate<? super T> predicate;

    public FilterObservable(ObservableSource<T> observableSource, Predicate<? super T> predicate) {
        super(observableSource);
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(Observer2<? super T> observer) {
        source.subscribe(new FilterObserver<>(observer, predicate));
    }

    public static final class FilterObserver<T> implements Observer2<T>, Disposable {
        final Observer2<? super T> downstream;
        final Predicate<? super T> predicate;
        Disposable upstream;
        boolean done;

        public FilterObserver(Observer2<? super T> actual, Predicate<? super T> predicate) {
            this.downstream = actual;
            this.predicate = predicate;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate rejects a second subscription, so upstream is set once and only the first
            // Disposable is forwarded.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }

            // Emitting before testing is why the item that satisfies the predicate reaches
            // downstream ahead of onComplete.
            downstream.onNext(t);

            boolean b;
            try {
                b = predicate.test(t);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // Upstream is cancelled first so no further items arrive once the predicate has
                // thrown; onError then sets done.
                upstream.dispose();
                onError(ex);
                return;
            }
            if (b) {
                done = true;
                // done is already set, so later onNext and onComplete calls from the source do
                // nothing and a late onError goes to RxJavaPlugins.
                upstream.dispose();
                downstream.onComplete();
            }
        }

        @Override
        public void onError(Throwable e) {
            if (done) {
                // An error after done goes to RxJavaPlugins because downstream must receive at
                // most one terminal signal.
                RxJavaPlugins.onError(e);
            } else {
                done = true;
                downstream.onError(e);
            }
        }

        @Override
        public void onComplete() {
            if (!done) {
                done = true;
                downstream.onComplete();
            }
        }
    }
}
