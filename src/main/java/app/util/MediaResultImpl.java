/*
 * Immutable result holding a Status and an optional JSON payload, which the two getters return
 * unchanged.
 */
package app.util;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;

import org.json.JSONObject;

public final class MediaResultImpl implements RemoteMediaClient2.MediaResult {
    
    /**
     * May be null; getCustomData returns it as stored, so callers must check.
     */
    @Nullable
    private final JSONObject customData;
    private final Status status;
    
    
    public MediaResultImpl(Status status2, @Nullable JSONObject jSONObject) {
        this.status = status2;
        this.customData = jSONObject;
    }

    
    @Override
    @Nullable
    public final JSONObject getCustomData() {
        return this.customData;
    }

    
    @Override
    public final Status getStatus() {
        return this.status;
    }
}
