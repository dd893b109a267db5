package app.util;

import dagger.android.DispatchingAndroidInjector;

/**
 * Holds the injector that DispatchingInjectorFactory writes; the field is package-visible for it.
 */
public class AndroidInjectionHost {
    DispatchingAndroidInjector<Object> androidInjector;
}
