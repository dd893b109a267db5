/*
 * Builder whose two constructors both pass the object from a0.zza() to the parent builder.
 */
package app.util;

import com.google.android.gms.internal.cast.a0;

public final class DefaultMessageBuilder extends MessageBuilder implements BuilderContract {
    private DefaultMessageBuilder() {
        super(a0.zza());
    }

    public DefaultMessageBuilder(ConstructorMarker marker) {
        super(a0.zza());
    }
}
