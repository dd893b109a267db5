package app.util;

import io.reactivex.internal.subscriptions.EmptySubscription;

public final class EmptyObservable extends Observable<Object> {
  public static final Observable<Object> INSTANCE = new EmptyObservable();

  private EmptyObservable() { super(); }

  @Override
  public void subscribeActual(Observer3<? super Object> observer) {
    // Only onSubscribe is called, so subscribers never receive items, completion or error.
    observer.onSubscribe(EmptySubscription.INSTANCE);
  }
}
