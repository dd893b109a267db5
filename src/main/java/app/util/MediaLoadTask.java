/*
 * Media client task that builds a request over the session's channel, carrying the given track
 * array and JSON data. The constructor stores the session, tracks and data, and execute later
 * passes them to zzA with the fixed values 0, -1L and nulls.
 */
package app.util;

import com.google.android.gms.cast.internal.zzao;

import org.json.JSONObject;

public final class MediaLoadTask extends MediaClientTask {
    final com.google.android.gms.cast.d[] mediaTracks;
    final JSONObject requestData;
    final RemoteMediaClient2 session;

    public MediaLoadTask(RemoteMediaClient2 session, com.google.android.gms.common.api.c client,
                  com.google.android.gms.cast.d[] mediaTracks, JSONObject requestData) {
        super(session, client);
        this.session = session;
        this.mediaTracks = mediaTracks;
        this.requestData = requestData;
    }

    @Override
    public final void execute(ConnectionClient client) throws zzao {
        // The channel is fetched from the session each time execute runs rather than at
        // construction.
        RemoteMediaClient2.getChannel(this.session).zzA(this.getRequestTracker(), 0, -1L, this.mediaTracks, 0, null, null, this.requestData);
    }
}
