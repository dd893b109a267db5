package app.util;

import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;
import javax.inject.Provider;

public final class DoubleCheck<T> implements Provider<T>{
  private static final Object UNINITIALIZED = new Object();

  private volatile Provider<T> provider;
  private volatile Object instance = UNINITIALIZED;

  private DoubleCheck(Provider<T> provider) {
    this.provider = provider;
  }

  /**
   * Returns a {@link Provider} that caches the value from the given delegate provider.
   */
  @SuppressWarnings({"unchecked", "ConstantConditions"}) // cast only happens when result comes from the same provider
  public static <P extends Provider<T>, T> Provider<T> provider(P delegate) {
    // Caching providers are returned unchanged, so wrapping twice never stacks two cache layers.
    if (delegate instanceof DoubleCheck || delegate instanceof SingleCheck) {
      return delegate;
    }
    return new DoubleCheck<>(Preconditions.checkNotNull(delegate));
  }

  @SuppressWarnings("unchecked") // cast only happens when result comes from the same provider
  @Override
  public T get() {
    Object result = instance;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = instance;
        if (result == UNINITIALIZED) {
          Provider<T> provider = this.provider;
          if (provider == null) {
            // The provider is only cleared after the value has been stored.
            return (T) instance;
          }
          result = provider.get();
          // The value must be stored before the provider is dropped; the null branch above depends on
          // this order.
          instance = result;
          this.provider = null;
        }
      }
    }
    return (T) result;
  }
}
