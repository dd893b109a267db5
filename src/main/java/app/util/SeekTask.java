/*
 * Task that sends the stored MediaSeekOptions over the owner's media channel, using the request
 * callback from TaskBase; false is passed to the TaskBase constructor.
 */
package app.util;

import com.google.android.gms.cast.MediaSeekOptions;
import com.google.android.gms.cast.internal.zzao;

public final class SeekTask extends TaskBase {
    final CastMediaClient owner;
    final MediaSeekOptions seekOptions;

    public SeekTask(CastMediaClient owner, MediaSeekOptions seekOptions) {
        super(owner, false);
        this.owner = owner;
        this.seekOptions = seekOptions;
    }

    @Override
    public final void run() throws zzao {
        CastMediaClient.getMediaChannel(this.owner).zzC(getRequestCallback(), this.seekOptions);
    }
}
