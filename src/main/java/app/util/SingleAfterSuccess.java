/*
 * Single operator that passes each success value to the downstream observer, then calls
 * onAfterSuccess with the same value. Errors pass straight through without calling it. The inner
 * observer is handed to the downstream as its Disposable, and dispose and isDisposed delegate to
 * the upstream stored in onSubscribe.
 */
package app.util;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

public final class SingleAfterSuccess<T> extends Single<T> {
    final SingleSource<T> source;
    final Consumer<? super T> onAfterSuccess;

    public SingleAfterSuccess(SingleSource<T> source, Consumer<? super T> onAfterSuccess) {
        this.source = source;
        this.onAfterSuccess = onAfterSuccess;
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> s) {
        // Each subscription gets its own observer, so per-subscriber state is never shared.
        this.source.subscribe(new AfterSuccessObserver<>(s, this.onAfterSuccess));
    }

    public static final class AfterSuccessObserver<T> implements SingleObserver<T>, Disposable {
        Disposable upstream;
        final SingleObserver<? super T> downstream;
        final Consumer<? super T> onAfterSuccess;

        public AfterSuccessObserver(SingleObserver<? super T> downstream, Consumer<? super T> onAfterSuccess) {
            this.downstream = downstream;
            this.onAfterSuccess = onAfterSuccess;
        }

        @Override
        public void dispose() {
            // Relies on onSubscribe having stored upstream first.
            this.upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public void onSubscribe(Disposable d) {
            // DisposableHelper.validate refuses a second subscription while upstream is already
            // set, so a later d is never stored.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                // The downstream gets this wrapper rather than d, so its dispose calls go through
                // the wrapper.
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T t) {
            // The downstream is notified before the callback runs, so the callback cannot delay or
            // alter delivery.
            this.downstream.onSuccess(t);
            try {
                this.onAfterSuccess.accept(t);
            } catch (Throwable ex) {
                // The downstream has already terminated, so callback failures cannot go to it:
                // fatal errors are rethrown and others go to RxJavaPlugins.onError.
                Exceptions.throwIfFatal(ex);
                RxJavaPlugins.onError(ex);
            }
        }

        @Override
        public void onError(Throwable e) {
            this.downstream.onError(e);
        }
    }
}
