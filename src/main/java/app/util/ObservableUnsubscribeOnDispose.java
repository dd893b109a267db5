/*
 * RxJava operator that wraps each downstream observer in a DisposingObserver before subscribing it
 * to the upstream source. The wrapper forwards onNext unchanged, but on dispose, error or
 * completion it replaces its upstream and downstream fields with EmptyComponent placeholders, so
 * the chain stops holding the real observer and subscription. After that swap, isDisposed reports
 * the placeholder's state rather than the original upstream's.
 */
package app.util;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.operators.observable.AbstractObservableWithUpstream;
import io.reactivex.internal.util.EmptyComponent;

public final class ObservableUnsubscribeOnDispose<T> extends AbstractObservableWithUpstream<T, T> {
	
    public ObservableUnsubscribeOnDispose(ObservableSource<T> source) {
        super(source);
    }

    @Override
    public void subscribeActual(Observer2<? super T> observer) {
        source.subscribe(new DisposingObserver<>(observer));
    }

    public static final class DisposingObserver<T> implements Observer2<T>, Disposable {
        Observer2<? super T> downstream;

        Disposable upstream;

        public DisposingObserver(Observer2<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void dispose() {
            // Read before the swap so the real upstream can still be disposed once the fields
            // point at placeholders.
            Disposable d = upstream;
            // Swap in empty components so the original references are released
            upstream = EmptyComponent.INSTANCE;
            downstream = EmptyComponent.asObserver();

            d.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void onSubscribe(Disposable d) {
            // DisposableHelper.validate rejects a null d or a second subscription while upstream
            // is already set, so upstream is assigned at most once.
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;
                // Passes this wrapper rather than d, so downstream disposal goes through dispose
                // and clears both references.
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            // Captured before the swap so the error still reaches the real observer even though
            // the wrapper has already dropped it.
            Observer2<? super T> a = downstream;
            upstream = EmptyComponent.INSTANCE;
            downstream = EmptyComponent.asObserver();
            a.onError(t);
        }

        @Override
        public void onComplete() {
            // Same order as onError: capture, release both references, then deliver the
            // completion.
            Observer2<? super T> a = downstream;
            upstream = EmptyComponent.INSTANCE;
            downstream = EmptyComponent.asObserver();
            a.onComplete();
        }

    }
}
