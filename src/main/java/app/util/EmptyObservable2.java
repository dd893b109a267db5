/*
 * Singleton Observable that never emits: each subscriber gets only an onSubscribe call with
 * EmptyDisposable.NEVER, and no items, completion or error follow.
 */
package app.util;

import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.Observable;
import io.reactivex.Observer;

public final class EmptyObservable2 extends Observable<Object> {
    public static final Observable<Object> INSTANCE = new EmptyObservable2();

    private EmptyObservable2() {
    }

    @Override
    public void subscribeActual(Observer<? super Object> observer) {
        observer.onSubscribe(EmptyDisposable.NEVER);
    }
}
