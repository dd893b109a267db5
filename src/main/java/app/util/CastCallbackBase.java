/*
 * Builder subclass whose two constructors both pass the value returned by zza() to the superclass.
 */
package app.util;

public final class CastCallbackBase extends MessageBuilder implements BuilderContract {
   private CastCallbackBase() {
      super(com.google.android.gms.internal.cast.O.zza());
   }

   public CastCallbackBase(CastSession2 outer) {
      super(com.google.android.gms.internal.cast.O.zza());
   }
}
