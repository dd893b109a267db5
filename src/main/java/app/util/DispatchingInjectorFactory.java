package app.util;

import dagger.android.DispatchingAndroidInjector;

public final class DispatchingInjectorFactory implements MemberInjector<AndroidInjectionHost> {
   private final InstanceProvider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

   @Override
   public void injectMembers(AndroidInjectionHost instance) {
       // Calls get() on every injection; the provider decides whether the injector is new or
       // shared.
       injectAndroidInjector(instance, this.androidInjectorProvider.get());
   }

    public DispatchingInjectorFactory(InstanceProvider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
    }

    public static MemberInjector<AndroidInjectionHost> create(InstanceProvider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
        return new DispatchingInjectorFactory(androidInjectorProvider);
    }

    /**
     * Writes the field directly, so androidInjector on the host must not be private.
     */
    public static void injectAndroidInjector(AndroidInjectionHost instance, DispatchingAndroidInjector<Object> androidInjector) {
        instance.androidInjector = androidInjector;
    }
}
