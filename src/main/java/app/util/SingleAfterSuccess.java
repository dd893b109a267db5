package app.util;

import io.reactivex.internal.disposables.DisposableHelper;

/**
 * Runs onAfterSuccess with each success value, only after downstream has received it.
 */
public final class SingleAfterSuccess<T> extends SingleStream<T> {
    final SingleStreamSource<T> source;
    final ValueConsumer<? super T> onAfterSuccess;

    public SingleAfterSuccess(SingleStreamSource<T> source, ValueConsumer<? super T> onAfterSuccess) {
        this.source = source;
        this.onAfterSuccess = onAfterSuccess;
    }

    @Override
    public void subscribeActual(SingleStreamObserver<? super T> s) {
        this.source.subscribe(new AfterSuccessObserver<>(s, this.onAfterSuccess));
    }

    public static final class AfterSuccessObserver<T> implements SingleStreamObserver<T>, DisposableResource {
        DisposableResource upstream;
        final SingleStreamObserver<? super T> downstream;
        final ValueConsumer<? super T> onAfterSuccess;

        public AfterSuccessObserver(SingleStreamObserver<? super T> downstream, ValueConsumer<? super T> onAfterSuccess) {
            this.downstream = downstream;
            this.onAfterSuccess = onAfterSuccess;
        }

        @Override
        public void dispose() {
            this.upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public void onSubscribe(DisposableResource d) {
            // validate rejects a second subscription, so the first upstream is kept.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T t) {
            // Downstream first, so the callback never delays or precedes delivery.
            this.downstream.onSuccess(t);
            try {
                this.onAfterSuccess.accept(t);
            } catch (Throwable ex) {
                FatalErrors.throwIfFatal(ex);
                ErrorHooks.onError(ex);
            }
        }

        @Override
        public void onError(Throwable e) {
            this.downstream.onError(e);
        }
    }
}
