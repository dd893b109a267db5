/*
 * A single shared Flowable that gives each subscriber a no-op subscription and then sends it no
 * items, error or completion signal.
 */
package app.util;

import io.reactivex.internal.subscriptions.EmptySubscription;
import io.reactivex.Flowable;
import org.reactivestreams.Subscriber;

public final class EmptyObservable extends Flowable<Object> {
  public static final Flowable<Object> INSTANCE = new EmptyObservable();

  private EmptyObservable() { super(); }

  @Override
  public void subscribeActual(Subscriber<? super Object> observer) {
    // Requests and cancellations on this subscription have no effect.
    observer.onSubscribe(EmptySubscription.INSTANCE);
  }
}
