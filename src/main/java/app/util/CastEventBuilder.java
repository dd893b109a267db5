/*
 * Fluent builder that writes a timestamp and a session id into a message obtained from a static
 * factory, passing each value through static setters of that message class.
 */
package app.util;

public final class CastEventBuilder extends MessageBuilder implements BuilderContract {
    
    private CastEventBuilder() {
        super(com.google.android.gms.internal.cast.w.zzc());
    }

    public CastEventBuilder(AccessMarker marker) {
        super(com.google.android.gms.internal.cast.w.zzc());
    }

    
    public final CastEventBuilder setTimestamp(long j) {
        // ensureMutable runs before each write, and each setter returns this, so calls can be
        // chained in any order.
        ensureMutable();
        com.google.android.gms.internal.cast.w.zze((com.google.android.gms.internal.cast.w) this.message, j);
        return this;
    }

    
    public final CastEventBuilder setSessionId(String str) {
        ensureMutable();
        com.google.android.gms.internal.cast.w.zzd((com.google.android.gms.internal.cast.w) this.message, str);
        return this;
    }
}
