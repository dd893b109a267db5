/*
 * Drives a view's visibility from Cast session and media status events. Connecting and each status
 * update go through updateVisibility, which reads the current remote media client, while session
 * end hides the view directly without querying it. The view is shown only with a live media
 * session whose status reports a nonzero preloaded item id.
 */
package app.util;

import android.view.View;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.framework.media.uicontroller.UIController;
import com.google.android.gms.common.internal.Preconditions;

/**
 * Shows the view while the connected session has a preloaded media item, otherwise applies the
 * given hidden visibility.
 */
public final class CastButtonVisibilityListener extends UIController {
    private final View view;
    private final int hiddenVisibility;

    public CastButtonVisibilityListener(View view, int hiddenVisibility) {
        this.view = view;
        this.hiddenVisibility = hiddenVisibility;
    }

    @Override
    public final void onSessionConnected(CastSession castSession) {
        // The superclass runs first so that getRemoteMediaClient reflects the new session when
        // updateVisibility reads it.
        super.onSessionConnected(castSession);
        updateVisibility();
    }

    @Override
    public final void onSessionEnded() {
        view.setVisibility(hiddenVisibility);
        super.onSessionEnded();
    }

    @Override
    public final void onMediaStatusUpdated() {
        updateVisibility();
    }

    private final void updateVisibility() {
        RemoteMediaClient remoteMediaClient = getRemoteMediaClient();
        // No client, or a client without a media session, falls back to the hidden visibility.
        if (remoteMediaClient == null || !remoteMediaClient.hasMediaSession()) {
            view.setVisibility(hiddenVisibility);
            return;
        }

        // Throws if the status is null even though a media session exists.
        MediaStatus mediaStatus = Preconditions.checkNotNull(remoteMediaClient.getMediaStatus());
        if (mediaStatus.getPreloadedItemId() == 0) {
            view.setVisibility(hiddenVisibility);
            return;
        }

        view.setVisibility(View.VISIBLE);
    }
}
