/*
 * Listener that relays four remote media events (queue status, metadata, ad break status and
 * sending-requests changes) to static notify methods of RemoteMediaClient2, passing the client it
 * was built with. Every other callback is empty, so status, error, preload, item, queue-change,
 * reorder and playback-rate events go nowhere.
 */
package app.util;

import com.google.android.gms.cast.MediaError;

import java.util.List;

public final class MediaClientCallbacks implements RemoteMediaListener {

    /**
     * Client passed to each forwarded notification; set once in the constructor and never
     * reassigned.
     */
    final RemoteMediaClient2 mediaClient;

    public MediaClientCallbacks(RemoteMediaClient2 remoteMediaClient2) {
        this.mediaClient = remoteMediaClient2;
    }

    @Override
    public final void onStatusUpdated() {
    }

    @Override
    public final void onMediaError(MediaError mediaError) {
    }

    @Override
    public final void onQueueStatusUpdated() {
        RemoteMediaClient2.notifyQueueStatusUpdated(this.mediaClient);
    }

    @Override
    public final void onMetadataUpdated() {
        RemoteMediaClient2.notifyMetadataUpdated(this.mediaClient);
    }

    @Override
    public final void onPreloadCleared(int[] iArr) {
    }

    @Override
    public final void onItemsUpdated(int[] iArr, int i) {
    }

    @Override
    public final void onItemsInserted(com.google.android.gms.cast.d[] dVarArr) {
    }

    @Override
    public final void onItemsRemoved(int[] iArr) {
    }

    @Override
    public final void onQueueChanged(List list, List list2, int i) {
    }

    @Override
    public final void onItemsReordered(int[] iArr) {
    }

    @Override
    public final void onAdBreakStatusUpdated() {
        RemoteMediaClient2.notifyAdBreakStatusUpdated(this.mediaClient);
    }

    @Override
    public final void onPlaybackRateChanged() {
    }

    @Override
    public final void onSendingRequestsUpdated() {
        RemoteMediaClient2.notifySendingRequestsUpdated(this.mediaClient);
    }
}
