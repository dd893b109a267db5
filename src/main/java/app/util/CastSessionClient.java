/*
 * MessageBuilder subclass seeded with G.zza(); the public constructor does not keep its
 * CastSession2 argument.
 */
package app.util;

import com.google.android.gms.internal.cast.G;

public final class CastSessionClient extends MessageBuilder implements BuilderContract {
    private CastSessionClient() {
        super(G.zza());
    }

    public CastSessionClient(CastSession2 castContext) {
        super(G.zza());
    }
}
