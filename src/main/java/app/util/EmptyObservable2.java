package app.util;

import io.reactivex.internal.disposables.EmptyDisposable;

public final class EmptyObservable2 extends Observable2<Object> {
    public static final Observable2<Object> INSTANCE = new EmptyObservable2();

    private EmptyObservable2() {
    }

    @Override
    public void subscribeActual(Observer2<? super Object> observer) {
        // Only subscription is signalled; no item, completion or error ever follows.
        observer.onSubscribe(EmptyDisposable.NEVER);
    }
}
