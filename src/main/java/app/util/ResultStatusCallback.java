/*
 * Reads a media request's result as a Status and, on failure, passes the stored request id and
 * status code to the media client's channel.
 */
package app.util;

import com.google.android.gms.common.api.Status;

public final class ResultStatusCallback implements ResultHandler {
    final MediaRequestHandler outer;
    private final long requestId;

    public ResultStatusCallback(MediaRequestHandler outer, long requestId) {
        this.outer = outer;
        this.requestId = requestId;
    }

    @Override
    public final void onResult(ConsentResult result) {
        // A result that is not a Status makes this cast throw ClassCastException.
        Status status = (Status)result;
        // Only failed requests are reported back with their status code.
        if (!status.isSuccess()) {
            RemoteMediaClient2.getChannel(outer.mediaClient).zzP(this.requestId, status.getStatusCode());
        }

    }
}
