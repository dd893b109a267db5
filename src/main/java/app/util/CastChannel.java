/*
 * Extends BuilderContract with sending a C0 message, which may throw IOException, and with access
 * to a count, a CastMessageBuilder and a zzrm.
 */
package app.util;

import com.google.android.gms.internal.cast.C0;
import com.google.android.gms.internal.cast.zzrm;

import java.io.IOException;

public interface CastChannel extends BuilderContract {
    
    void sendMessage(C0 message) throws IOException;
    
    int getCount();
    
    CastMessageBuilder getBuilder();
    
    zzrm getCastData();
}
