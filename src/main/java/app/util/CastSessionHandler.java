/*
 * MessageBuilder subclass seeded with k0.zza(); the CastSession2 given to the public constructor
 * is not stored.
 */
package app.util;

public final class CastSessionHandler extends MessageBuilder implements BuilderContract {
    private CastSessionHandler() {
        super(com.google.android.gms.internal.cast.k0.zza());
    }

    public CastSessionHandler(CastSession2 castContext) {
        super(com.google.android.gms.internal.cast.k0.zza());
    }
}
