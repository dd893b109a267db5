/*
 * Turns a Maybe source into a Maybe that emits true when the source completes with no value, emits
 * false when it emits one, and passes errors through unchanged. subscribeActual wraps each
 * downstream observer in an IsEmptyObserver, which keeps the upstream disposable from onSubscribe
 * and forwards dispose and isDisposed to it.
 */
package app.util;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.disposables.Disposable;

public final class IsEmptySingle<T> extends MaybeWithUpstream<T, Boolean> {

    public IsEmptySingle(MaybeSource<T> source) {
        super(source);
    }

    @Override
    public void subscribeActual(MaybeObserver<? super Boolean> observer) {
        source.subscribe(new IsEmptyObserver<T>(observer));
    }

    public static final class IsEmptyObserver<T> implements MaybeObserver<T>, Disposable {
        final MaybeObserver<? super Boolean> downstream;

        Disposable upstream;

        public IsEmptyObserver(MaybeObserver<? super Boolean> actual) {
            this.downstream = actual;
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
        public void onSubscribe(Disposable d) {
            // validate refuses a second subscription, so upstream is set once and downstream gets
            // onSubscribe only the first time.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            // The value itself is dropped, because only whether one arrived matters.
            downstream.onSuccess(false);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            // Completing without a value means the source was empty.
            downstream.onSuccess(true);
        }
    }
}
