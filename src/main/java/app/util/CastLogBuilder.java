/*
 * Builder whose two constructors both give MessageBuilder the message from the same static factory
 * call; it adds no setters.
 */
package app.util;

public final class CastLogBuilder extends MessageBuilder implements BuilderContract {
    
    private CastLogBuilder() {
        super(com.google.android.gms.internal.cast.Z.zza());
    }

    public CastLogBuilder(AccessMarker marker) {
        super(com.google.android.gms.internal.cast.Z.zza());
    }
}
