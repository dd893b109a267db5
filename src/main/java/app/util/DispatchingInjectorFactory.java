/*
 * Dagger members injector that fills the androidInjector field of an AndroidInjectionHost.
 * injectMembers asks the provider for a DispatchingAndroidInjector on each call and writes it
 * through the static injectAndroidInjector, which can also be called directly when an injector is
 * already at hand.
 */
package app.util;

import dagger.android.DispatchingAndroidInjector;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class DispatchingInjectorFactory implements MembersInjector<AndroidInjectionHost> {
   private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

   @Override
   public void injectMembers(AndroidInjectionHost instance) {
       injectAndroidInjector(instance, this.androidInjectorProvider.get());
   }

    public DispatchingInjectorFactory(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
    }

    /**
     * Builds a new factory on each call; no instance is cached here.
     */
    public static MembersInjector<AndroidInjectionHost> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
        return new DispatchingInjectorFactory(androidInjectorProvider);
    }

    public static void injectAndroidInjector(AndroidInjectionHost instance, DispatchingAndroidInjector<Object> androidInjector) {
        instance.androidInjector = androidInjector;
    }
}
