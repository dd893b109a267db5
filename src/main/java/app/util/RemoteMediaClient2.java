package app.util;

import androidx.annotation.Nullable;
import com.google.android.gms.common.api.Result;
import org.json.JSONObject;

/** Remote media client; holds the result type of its requests. */
public final class RemoteMediaClient2 {
    private RemoteMediaClient2() {
    }

    /** Outcome of a media request: its status and the receiver's custom data, if any. */
    public interface MediaResult extends Result {
        @Nullable
        JSONObject getCustomData();
    }
}
